// Runs in generate-sources (gmavenplus). Maven puts no AAR on a class path, so this script:
// 1. copies src/main/java to target/app-src, less the files that build/excluded.txt (property excluded.file) names;
// 2. unpacks each AAR's classes.jar and libs/*.jar into target/classes (test-scope AARs into target/test-classes);
// 3. compiles every AAR's res/ and src/main/res with aapt2 and links them against Debian's framework-res.apk,
//    writing the R classes (the app's and each library package's) and target/resources.ap_ for Robolectric.
import java.util.zip.ZipFile

def base = project.basedir
def target = new File(project.build.directory)
def frameworkRes = project.properties['framework.res']
def aapt2 = 'aapt2'
new File(target, 'tmp').mkdirs() // java.io.tmpdir of the tests (surefire's argLine)

// 1. app sources less the excluded ones
def excluded = new File(session.userProperties['excluded.file'] ?: project.properties['excluded.file']).readLines()
    .collect { it.trim() }.findAll { it && !it.startsWith('#') } as Set
def appSrc = new File(target, 'app-src')
appSrc.deleteDir()
def javaRoot = new File(base, 'src/main/java')
javaRoot.eachFileRecurse(groovy.io.FileType.FILES) { f ->
    def rel = javaRoot.toPath().relativize(f.toPath()).toString().replace('\\', '/')
    if (excluded.contains(rel)) return
    def out = new File(appSrc, rel)
    out.parentFile.mkdirs()
    out.bytes = f.bytes
}

def run = { List cmd ->
    def p = new ProcessBuilder(cmd.collect { it.toString() }).redirectErrorStream(true).start()
    def text = p.inputStream.text
    if (p.waitFor() != 0) throw new RuntimeException("failed: ${cmd.join(' ')}\n" + text)
}

def unzip = { File zip, File dir, Closure<Boolean> want ->
    new ZipFile(zip).withCloseable { z ->
        z.entries().each { e ->
            if (e.directory || !want(e.name)) return
            def out = new File(dir, e.name)
            out.parentFile.mkdirs()
            out.withOutputStream { os -> os << z.getInputStream(e) }
        }
    }
}

// 2. AAR classes; the support-library builds named in jetified (ucrop 2.2.0, the newest served) are first
//    rewritten to AndroidX with Jetifier, as Android's Gradle plugin does with android.enableJetifier
def jetified = ['ucrop']
def jetify = { File aar, File out ->
    def config = com.android.tools.build.jetifier.core.config.ConfigParser.INSTANCE.loadDefaultConfig()
    def processorClass = com.android.tools.build.jetifier.processor.Processor
    def companion = processorClass.getField('Companion').get(null)
    // createProcessor3 with only the config given; its other arguments keep their defaults (mask 126)
    def processor = companion.class.createProcessor3$default(companion, config, false, false, false, false, false, null, 126, null)
    processor.transform2([new com.android.tools.build.jetifier.processor.FileMapping(aar, out)] as Set, true, false)
    out
}
def classes = new File(project.build.outputDirectory)
def testClasses = new File(project.build.testOutputDirectory)
def aarDir = new File(target, 'aars')
def packages = []
def compiledRes = []
project.artifacts.findAll { it.type == 'aar' }.each { a ->
    def dir = new File(aarDir, a.artifactId + '-' + a.version)
    if (!new File(dir, '.done').exists()) {
        dir.deleteDir()
        def aar = a.artifactId in jetified ? jetify(a.file, new File(aarDir, a.artifactId + '-jetified.aar')) : a.file
        unzip(aar, dir) { true }
        new File(dir, '.done').text = ''
    }
    def dest = a.scope == 'test' ? testClasses : classes
    def jars = []
    if (new File(dir, 'classes.jar').exists()) jars << new File(dir, 'classes.jar')
    def libs = new File(dir, 'libs')
    if (libs.isDirectory()) libs.eachFileMatch(~/.*\.jar/) { jars << it }
    jars.each { j -> unzip(j, dest) { String n -> !n.startsWith('META-INF/') || n.endsWith('.kotlin_module') || n.startsWith('META-INF/services/') } }

    def res = new File(dir, 'res')
    def hasRes = res.isDirectory() && res.listFiles().length > 0
    if (hasRes && a.scope != 'test') {
        def manifest = new File(dir, 'AndroidManifest.xml').text
        def pkg = (manifest =~ /package="([^"]+)"/)[0][1]
        packages << pkg
        def flat = new File(dir, 'res.zip')
        if (!flat.exists()) run([aapt2, 'compile', '--dir', res, '-o', flat])
        compiledRes << flat
    }
}

// 3. app resources and the link
def appRes = new File(target, 'app-res.zip')
appRes.delete()
run([aapt2, 'compile', '--dir', new File(base, 'src/main/res'), '-o', appRes])
def gen = new File(target, 'generated-sources/r')
gen.deleteDir()
gen.mkdirs()
def link = [aapt2, 'link', '-I', frameworkRes, '--manifest', new File(base, 'src/main/AndroidManifest.xml'),
            '--auto-add-overlay', '--java', gen, '-o', new File(target, 'resources.ap_')]
if (packages) link += ['--extra-packages', packages.unique().join(':')]
compiledRes.reverse().each { link += ['-R', it] }
link += ['-R', appRes]
def assets = new File(base, 'src/main/assets')
if (assets.isDirectory()) link += ['-A', assets]
run(link)
project.addCompileSourceRoot(gen.path)
