#!/usr/bin/env bash
# Starts the program: the backend stand-in, then the app in Robolectric (the host) from the launcher activity.
# Screens are printed with their texts and written as PNGs under target/screens/. Commands on standard input, one a
# line (tap <text>, type <hint> = <value>, back, quit, ...): the README's "Start the program" lists them all.
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -q -o test-compile dependency:build-classpath -Dmdep.outputFile=target/host.classpath -Dmdep.includeScope=test >&2 \
  || mvn -q test-compile dependency:build-classpath -Dmdep.outputFile=target/host.classpath -Dmdep.includeScope=test >&2
mkdir -p target/tmp
mvn -q -o help:help >/dev/null 2>&1 || mvn -q help:help >/dev/null # the help plugin, fetched on a machine that lacks it
repo=$(mvn -B -q -o help:evaluate -Dexpression=settings.localRepository -DforceStdout -Dstyle.color=never | sed 's/\x1b\[[0-9;]*m//g')
exec java -XX:+UnlockDiagnosticVMOptions -XX:-BytecodeVerificationRemote -Drobolectric.usePreinstrumentedJars=false -Dmaven.repo.local="$repo" \
  -Djava.io.tmpdir=target/tmp --add-opens java.base/java.io=ALL-UNNAMED -cp "target/test-classes:target/classes:$(cat target/host.classpath)" \
  org.junit.runner.JUnitCore host.StartApp
