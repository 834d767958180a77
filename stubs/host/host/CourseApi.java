// The backend stand-in's Course endpoints: the course categories, a category's courses with paging (categoryId 0 = all),
// and a course's detail with its video and the other courses of its category. The courses are the seed data
// stubs/host/data/course.json; their covers and videos are the files of stubs/host/data/course/, served under files/course/.
package host;

import com.google.gson.Gson;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public final class CourseApi {
    /** The seed: categories and courses (image and video fields name files of data/course/). */
    static final class Seed {
        List<Category> categories;
        List<Course> courses;
    }

    static final class Category {
        int categoryId;
        String categoryName;
        int sort;
    }

    static final class Course {
        int courseId;
        int categoryId;
        String title;
        String description;
        String coverImage;
        String detailVideo;
        int videoDuration;
        String createTime;
    }

    private final Backend backend;
    private final Seed seed;
    private boolean filesServed;

    private CourseApi(Backend backend) {
        this.backend = backend;
        seed = Backend.seed("course.json", Seed.class);
    }

    static void register(Backend backend) {
        CourseApi courses = new CourseApi(backend);
        backend.route("api/front/livehelper/course/categoryList", call -> courses.categoryList());
        backend.route("api/front/livehelper/course/list", courses::courseList);
        backend.route("api/front/livehelper/course/detail", courses::courseDetail);
    }

    /** The URL of a file of data/course/ (all of them are served on first use). */
    private synchronized String url(String name) {
        if (!filesServed) {
            filesServed = true;
            try (java.util.stream.Stream<Path> files = Files.list(HomeApi.DATA.resolve("course"))) {
                for (Path file : (Iterable<Path>) files::iterator) backend.serveFile("course/" + file.getFileName(), Files.readAllBytes(file));
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return backend.baseUrl() + "files/course/" + name;
    }

    private String categoryName(int categoryId) {
        return seed.categories.stream().filter(c -> c.categoryId == categoryId).map(c -> c.categoryName).findFirst().orElse("");
    }

    private List<Category> categoryList() {
        return seed.categories.stream().sorted(Comparator.comparingInt(c -> c.sort)).collect(Collectors.toList());
    }

    /** A course as a record of the lists (the app's CourseRecord). */
    private Map<String, Object> record(Course course) {
        Map<String, Object> record = new LinkedHashMap<>();
        record.put("courseId", course.courseId);
        record.put("categoryId", course.categoryId);
        record.put("categoryName", categoryName(course.categoryId));
        record.put("title", course.title);
        record.put("coverImage", url(course.coverImage));
        record.put("description", course.description);
        record.put("contentType", 1);
        record.put("contentTypeName", "视频");
        record.put("videoDuration", course.videoDuration);
        record.put("createTime", course.createTime);
        return record;
    }

    private Map<String, Object> courseList(Backend.Call call) {
        call.user();
        int categoryId = call.intParam("categoryId", 0);
        List<Course> found = seed.courses.stream().filter(c -> categoryId == 0 || c.categoryId == categoryId).collect(Collectors.toList());
        return Backend.page(found.stream().map(this::record).collect(Collectors.toList()), call);
    }

    private Map<String, Object> courseDetail(Backend.Call call) {
        call.user();
        int courseId = call.intParam("courseId", 0);
        Course course = seed.courses.stream().filter(c -> c.courseId == courseId).findFirst()
                .orElseThrow(() -> new Backend.Fail(500, "课程不存在"));
        Map<String, Object> data = record(course);
        data.put("detailImages", new ArrayList<>());
        data.put("detailVideo", url(course.detailVideo));
        data.put("moreCourses", seed.courses.stream().filter(c -> c.categoryId == course.categoryId && c.courseId != courseId)
                .map(this::record).collect(Collectors.toList()));
        return data;
    }
}
