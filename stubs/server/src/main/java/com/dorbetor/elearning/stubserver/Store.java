// Part of stubs/server, the stand-in for the app's REST back end and chat socket, which cannot be had.
package com.dorbetor.elearning.stubserver;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * The in-memory state of the stand-in back end, first filled from stubserver/seed.json. Field
 * names follow the seed file. Everything a user does (progress, favourites, posts, chat, quiz
 * attempts, certificates, read notifications, uploaded files) is kept here until the server stops.
 */
final class Store {
    static final int NEW_AGENT = 90;
    static final int OLD_AGENT = 91;

    static final class User {
        @SerializedName("_id") String id;
        @SerializedName("ref_id") String refId;
        @SerializedName("first_name") String firstName = "";
        @SerializedName("last_name") String lastName = "";
        String gender = "";
        String phone = "";
        /** File name under files/img. */
        String photo = "";
        @SerializedName("group_type") int groupType = NEW_AGENT;
        /** A token the seed gives the user so tests may call without logging in. */
        String token;
        /** Lesson id to progress. */
        Map<String, Watch> watch = new LinkedHashMap<>();
        /** Lesson ids, oldest first. */
        List<String> favorites = new ArrayList<>();
        Set<String> passedQuizzes = new HashSet<>();
        List<Attempt> attempts = new ArrayList<>();
        List<Certificate> certificates = new ArrayList<>();
        List<WatchEvent> activity = new ArrayList<>();
        Set<String> readNotifications = new HashSet<>();
        /** Chat messages with a higher sequence number than this are unread. */
        long chatReadSeq;
        Map<String, String> device = new HashMap<>();

        String name() {
            return (firstName + " " + lastName).trim();
        }
    }

    static final class Watch {
        int mark;
        int duration;
        double percentage;
        String date;
        /** Order of the last save, to find a course's last watched lesson. */
        long seq;
    }

    static final class WatchEvent {
        String lessonId;
        String date;

        WatchEvent(String lessonId, String date) {
            this.lessonId = lessonId;
            this.date = date;
        }
    }

    static final class Attempt {
        String lessonId;
        String title;
        String date;
        int total;
        int correct;
        int duration;
        int percentage;
        boolean pass;
    }

    static final class Certificate {
        String id;
        String title;
        String date;
        String file;
    }

    static final class Course {
        @SerializedName("_id") String id;
        String title;
        int order;
        String thumbnail;
        @SerializedName("group_type") int groupType;
        List<Lesson> lessons = new ArrayList<>();
    }

    static final class Lesson {
        @SerializedName("_id") String id;
        String title;
        int order;
        /** Seconds. */
        int duration;
        String thumbnail;
        String pdf;
        List<VideoFile> files;
        Quiz quiz;
        int view;
        transient Course course;
    }

    static final class VideoFile {
        String name;
        int height;
    }

    static final class Quiz {
        @SerializedName("_id") String id;
        String title;
        /** Minutes. */
        int duration;
        @SerializedName("pass_point") int passPoint;
        List<Question> questions = new ArrayList<>();
    }

    static final class Question {
        @SerializedName("_id") String id;
        String title;
        List<Answer> answers = new ArrayList<>();
    }

    static final class Answer {
        @SerializedName("_id") String id;
        String value;
        boolean correct;
    }

    static final class ForumPost {
        @SerializedName("_id") String id;
        @SerializedName("lesson_id") String lessonId;
        @SerializedName("user_id") String userId;
        String text;
        Photo photo;
        int view;
        String date;
        List<Comment> comments = new ArrayList<>();
    }

    static final class Comment {
        @SerializedName("_id") String id;
        @SerializedName("user_id") String userId;
        String text;
        Photo photo;
        String date;
    }

    /** An image file under files/img with its size; the seed may give just the file name. */
    static final class Photo {
        String name;
        int width;
        int height;

        Photo(String name, int width, int height) {
            this.name = name;
            this.width = width;
            this.height = height;
        }
    }

    static final class ChatMessage {
        @SerializedName("_id") String id;
        @SerializedName("chat_user_id") String chatUserId;
        @SerializedName("is_admin") int isAdmin;
        String text;
        @SerializedName("photo") String photoName;
        int photoWidth;
        int photoHeight;
        String sound;
        @SerializedName("sound_duration") int soundDuration;
        String date;
        long seq;

        int type() {
            return sound != null ? 3 : photoName != null ? 2 : 1;
        }
    }

    static final class Notification {
        @SerializedName("_id") String id;
        int type;
        String title;
        String text;
        String photo;
        String pdf;
        String date;
    }

    static final class Document {
        @SerializedName("_id") String id;
        String name;
        String description;
        String file;
    }

    static final class Biller {
        @SerializedName("_id") String id;
        String code;
        String name;
        String logo;
    }

    static final class Announcement {
        String title;
        String content;
    }

    /** The seed file as Gson reads it. */
    private static final class Seed {
        String banner;
        Announcement announcement;
        @SerializedName("default_lesson_thumbnail") String defaultLessonThumbnail;
        @SerializedName("default_video_files") List<VideoFile> defaultVideoFiles;
        List<String> invitations = new ArrayList<>();
        List<User> users = new ArrayList<>();
        List<Course> courses = new ArrayList<>();
        @SerializedName("certificate_exam") Quiz certificateExam;
        List<SeedPost> forum = new ArrayList<>();
        List<ChatMessage> chat = new ArrayList<>();
        List<Notification> notifications = new ArrayList<>();
        List<Document> documents = new ArrayList<>();
        List<Biller> billers = new ArrayList<>();
    }

    /** Forum posts and comments in the seed name their photo by file name only. */
    private static final class SeedPost {
        @SerializedName("_id") String id;
        @SerializedName("lesson_id") String lessonId;
        @SerializedName("user_id") String userId;
        String text;
        String photo;
        int view;
        String date;
        List<SeedComment> comments = new ArrayList<>();
    }

    private static final class SeedComment {
        @SerializedName("_id") String id;
        @SerializedName("user_id") String userId;
        String text;
        String photo;
        String date;
    }

    String banner;
    Announcement announcement;
    final Set<String> invitations = new HashSet<>();
    final List<User> users = new ArrayList<>();
    final Map<String, String> tokens = new HashMap<>();
    final List<Course> courses = new ArrayList<>();
    Quiz certificateExam;
    final List<ForumPost> forum = new ArrayList<>();
    final List<ChatMessage> chat = new ArrayList<>();
    final List<Notification> notifications = new ArrayList<>();
    final List<Document> documents = new ArrayList<>();
    final List<Biller> billers = new ArrayList<>();
    /** Files uploaded or made while running, by path under files/ (e.g. "img/chat_3_a.jpg"). */
    final Map<String, byte[]> uploads = new HashMap<>();
    private long seq;
    private int counter;

    static Store load(String resource) {
        Seed seed;
        try (InputStream in = Store.class.getClassLoader().getResourceAsStream(resource)) {
            if (in == null) {
                throw new IllegalStateException("seed not found on the class path: " + resource);
            }
            seed = new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Seed.class);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        Store s = new Store();
        s.banner = seed.banner;
        s.announcement = seed.announcement;
        s.invitations.addAll(seed.invitations);
        s.certificateExam = seed.certificateExam;
        for (Course c : seed.courses) {
            for (Lesson l : c.lessons) {
                l.course = c;
                if (l.thumbnail == null) {
                    l.thumbnail = seed.defaultLessonThumbnail;
                }
                if (l.files == null) {
                    l.files = seed.defaultVideoFiles;
                }
            }
            s.courses.add(c);
        }
        for (User u : seed.users) {
            s.users.add(u);
            if (u.token != null) {
                s.tokens.put(u.token, u.id);
            }
            for (Map.Entry<String, Watch> w : u.watch.entrySet()) {
                Watch watch = w.getValue();
                watch.percentage = percentage(watch.mark, watch.duration);
                watch.seq = s.nextSeq();
                u.activity.add(new WatchEvent(w.getKey(), watch.date));
            }
        }
        for (SeedPost p : seed.forum) {
            ForumPost post = new ForumPost();
            post.id = p.id;
            post.lessonId = p.lessonId;
            post.userId = p.userId;
            post.text = p.text;
            post.photo = s.seedPhoto(p.photo);
            post.view = p.view;
            post.date = p.date;
            for (SeedComment k : p.comments) {
                Comment c = new Comment();
                c.id = k.id;
                c.userId = k.userId;
                c.text = k.text;
                c.photo = s.seedPhoto(k.photo);
                c.date = k.date;
                post.comments.add(c);
            }
            s.forum.add(post);
        }
        for (ChatMessage m : seed.chat) {
            if (m.photoName != null) {
                int[] size = imageSize(s.file("img/" + m.photoName));
                m.photoWidth = size[0];
                m.photoHeight = size[1];
            }
            m.seq = s.nextSeq();
            s.chat.add(m);
        }
        s.notifications.addAll(seed.notifications);
        s.documents.addAll(seed.documents);
        s.billers.addAll(seed.billers);
        return s;
    }

    private Photo seedPhoto(String name) {
        if (name == null) {
            return null;
        }
        int[] size = imageSize(file("img/" + name));
        return new Photo(name, size[0], size[1]);
    }

    /** Width and height of a PNG, JPEG or GIF, or 0 x 0 when the bytes are not an image. */
    static int[] imageSize(byte[] bytes) {
        if (bytes != null) {
            try {
                BufferedImage img = ImageIO.read(new ByteArrayInputStream(bytes));
                if (img != null) {
                    return new int[] {img.getWidth(), img.getHeight()};
                }
            } catch (IOException e) {
                // not an image
            }
        }
        return new int[] {0, 0};
    }

    static double percentage(int mark, int duration) {
        if (duration <= 0) {
            return 0;
        }
        // A save within two seconds of the end counts as watched to the end.
        if (mark >= duration - 2) {
            return 100.0;
        }
        return Math.round(mark * 1000.0 / duration) / 10.0;
    }

    long nextSeq() {
        return ++seq;
    }

    /** A new id such as "f-12" for a forum post; seeded ids have no dash, so they never clash. */
    String newId(String prefix) {
        return prefix + "-" + (++counter);
    }

    String newToken() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /** Bytes of a file under files/ (uploaded ones first, then shipped ones), or null. */
    byte[] file(String path) {
        byte[] uploaded = uploads.get(path);
        if (uploaded != null) {
            return uploaded;
        }
        try (InputStream in = Store.class.getClassLoader().getResourceAsStream("stubserver/files/" + path)) {
            return in == null ? null : in.readAllBytes();
        } catch (IOException e) {
            return null;
        }
    }

    /** Keeps an uploaded file under files/&lt;dir&gt;/ with a new unique name and returns that name. */
    String saveUpload(String dir, String prefix, Request.Upload upload) {
        String clean = upload.fileName.replaceAll("[^A-Za-z0-9._-]", "_");
        String name = prefix + "_" + (++counter) + "_" + clean;
        uploads.put(dir + "/" + name, upload.bytes);
        return name;
    }

    User userByToken(String token) {
        String id = token == null ? null : tokens.get(token);
        return id == null ? null : user(id);
    }

    User user(String id) {
        for (User u : users) {
            if (u.id.equals(id)) {
                return u;
            }
        }
        return null;
    }

    User userByRefId(String refId) {
        for (User u : users) {
            if (u.refId.equalsIgnoreCase(refId)) {
                return u;
            }
        }
        return null;
    }

    Course course(String id) {
        for (Course c : courses) {
            if (c.id.equals(id)) {
                return c;
            }
        }
        return null;
    }

    Lesson lesson(String id) {
        for (Course c : courses) {
            for (Lesson l : c.lessons) {
                if (l.id.equals(id)) {
                    return l;
                }
            }
        }
        return null;
    }

    ForumPost post(String id) {
        for (ForumPost p : forum) {
            if (p.id.equals(id)) {
                return p;
            }
        }
        return null;
    }

    Notification notification(String id) {
        for (Notification n : notifications) {
            if (n.id.equals(id)) {
                return n;
            }
        }
        return null;
    }

    ChatMessage chatMessage(String id) {
        for (ChatMessage m : chat) {
            if (m.id.equals(id)) {
                return m;
            }
        }
        return null;
    }
}
