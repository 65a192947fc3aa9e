// Part of stubs/server, the stand-in for the app's REST back end and chat socket, which cannot be had.
package com.dorbetor.elearning.stubserver;

import static com.dorbetor.elearning.stubserver.Json.arr;
import static com.dorbetor.elearning.stubserver.Json.obj;

import com.dorbetor.elearning.stubserver.Store.Answer;
import com.dorbetor.elearning.stubserver.Store.Attempt;
import com.dorbetor.elearning.stubserver.Store.Biller;
import com.dorbetor.elearning.stubserver.Store.Certificate;
import com.dorbetor.elearning.stubserver.Store.ChatMessage;
import com.dorbetor.elearning.stubserver.Store.Comment;
import com.dorbetor.elearning.stubserver.Store.Course;
import com.dorbetor.elearning.stubserver.Store.Document;
import com.dorbetor.elearning.stubserver.Store.ForumPost;
import com.dorbetor.elearning.stubserver.Store.Lesson;
import com.dorbetor.elearning.stubserver.Store.Notification;
import com.dorbetor.elearning.stubserver.Store.Photo;
import com.dorbetor.elearning.stubserver.Store.Question;
import com.dorbetor.elearning.stubserver.Store.Quiz;
import com.dorbetor.elearning.stubserver.Store.User;
import com.dorbetor.elearning.stubserver.Store.VideoFile;
import com.dorbetor.elearning.stubserver.Store.Watch;
import com.dorbetor.elearning.stubserver.Store.WatchEvent;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The REST endpoints the app calls (see the app's Retrofit interfaces in data/restclient/),
 * answered from the Store.
 * Every answer is the app's envelope {status, msg, data}: 0 success, 1 failure with a message,
 * 2 for a missing or unknown xtoken. JSON keys are the app's @SerializedName names.
 * Callers hold the Store's lock.
 */
final class Api {
    /**
     * Turns each parsed request into a reply envelope. handle checks the path against a fixed set
     * and lets register and login through without a token. For every other path it resolves the
     * token to a User and then dispatches, mostly to one method per endpoint. Handlers read and
     * change the shared Store's lists and the user's own records (watch progress, favourites,
     * attempts, read marks), then build JSON with Json.obj and arr. Lists are cut by the static
     * page helper, usually PAGE_SIZE items at a time and CHAT_PAGE_SIZE for chat. File names
     * become absolute links built on the base URL given at construction.
     */
    static final int PAGE_SIZE = 10;
    static final int CHAT_PAGE_SIZE = 20;
    /**
     * Sent as sender_id of every message whose isAdmin is 1, in place of a user id.
     */
    static final String ADMIN_ID = "admin";

    /** An envelope to send. */
    static final class Reply {
        /**
         * Every failure reply built in this class, status 1 or 2, carries null data.
         */
        final int status;
        final String msg;
        final JsonElement data;

        Reply(int status, String msg, JsonElement data) {
            this.status = status;
            this.msg = msg;
            this.data = data;
        }
    }

    private final Store store;
    /**
     * fileUrl appends files/<dir>/<name> straight after this, so it has to end with a slash for
     * the links to be well formed.
     */
    private final String baseUrl;

    Api(Store store, String baseUrl) {
        this.store = store;
        this.baseUrl = baseUrl;
    }

    /** Every path the app calls. */
    private static final Set<String> PATHS = Set.of("user/register", "user/login", "user/change-photo", "home",
            "video/course", "video/lesson", "video/view", "video/stop_watch", "video/next-previous",
            "user/exam-status", "video/search", "favorite", "favorite/add", "favorite/remove", "forum", "forum/add",
            "forum/remove", "forum/comment", "forum/comment/add", "forum/comment/remove", "chat/read", "chat/add",
            "quiz/lesson", "quiz/lesson/result", "quiz/certificate", "quiz/certificate/result", "certificate",
            "report/my-activity", "report/my-quiz", "notification", "notification/read", "document", "biller");

    /** Answers one request, or returns null when no endpoint has that path. */
    Reply handle(Request r) {
        // Checked before the token, so an unknown path yields null rather than a session-expired
        // reply, even without a token.
        if (!PATHS.contains(r.path)) {
            return null;
        }
        // Register and login are the only paths that run without a token; both create one
        // themselves through signIn.
        switch (r.path) {
            case "user/register":
                return register(r);
            case "user/login":
                return login(r);
            default:
                break;
        }
        // A token with no matching user gets status 2 and no data, whatever the path.
        User u = store.userByToken(r.token);
        if (u == null) {
            return new Reply(2, "Your session has expired. Please sign in again.", null);
        }
        switch (r.path) {
            case "user/change-photo": return changePhoto(u, r);
            case "home": return home(u);
            case "video/course": return courses(u, r);
            case "video/lesson": return lessons(u, r);
            case "video/view": return view(r);
            case "video/stop_watch": return stopWatch(u, r);
            case "video/next-previous": return nextPrevious(u, r);
            // Gives 1 when mayTakeExam allows the certificate exam, else 0, wrapped as {status}
            // inside data.
            case "user/exam-status": return ok("", obj("status", mayTakeExam(u) ? 1 : 0));
            case "video/search": return search(u, r);
            case "favorite": return favorites(u, r);
            case "favorite/add": return addFavorite(u, r);
            case "favorite/remove": return removeFavorite(u, r);
            case "forum": return forum(r);
            case "forum/add": return addPost(u, r);
            case "forum/remove": return removePost(u, r);
            case "forum/comment": return comments(r);
            case "forum/comment/add": return addComment(u, r);
            case "forum/comment/remove": return removeComment(u, r);
            case "chat/read": return chat(u, r);
            case "chat/add": return addChat(u, r);
            case "quiz/lesson": return lessonQuiz(r);
            // The certificate exam is the same for every user, so no lesson id is read.
            case "quiz/certificate": return ok("", quizJson(store.certificateExam));
            case "quiz/lesson/result": return lessonQuizResult(u, r);
            case "quiz/certificate/result": return examResult(u, r);
            case "certificate": return certificates(u);
            case "report/my-activity": return activity(u);
            case "report/my-quiz": return quizHistory(u);
            case "notification": return notifications(u, r);
            case "notification/read": return readNotification(u, r);
            case "document": return documents(r);
            case "biller": return billers(r);
            default: return null;
        }
    }

    // ---- users ----

    private Reply register(Request r) {
        String refId = r.param("ref_id");
        if (refId == null || refId.isEmpty()) {
            return fail("The invitation has no reference ID.");
        }
        // An existing user with this ref id is signed in again, and the name and phone sent are
        // ignored; only an unknown ref id uses up an invitation.
        User u = store.userByRefId(refId);
        if (u == null) {
            // Removing both checks and consumes the invitation, so each invitation creates one
            // user; a second register with the same ref id finds that user above instead.
            if (!store.invitations.remove(refId)) {
                return fail("This invitation is not valid.");
            }
            u = new User();
            u.id = store.newId("u");
            u.refId = refId;
            u.firstName = orEmpty(r.param("first_name"));
            u.lastName = orEmpty(r.param("last_name"));
            u.phone = orEmpty(r.param("phone"));
            // Invited users always start as new agents; examResult later moves them to the
            // old-agent group.
            u.groupType = Store.NEW_AGENT;
            store.users.add(u);
        }
        return ok("Welcome " + u.name(), signIn(u, r));
    }

    /**
     * Login only looks users up and never creates one, so a ref id that was invited but never
     * registered fails here.
     */
    private Reply login(Request r) {
        String refId = r.param("ref_id");
        if (refId == null || refId.isEmpty()) {
            return fail("Please enter your reference ID.");
        }
        User u = store.userByRefId(refId);
        if (u == null) {
            return fail("Reference ID " + refId + " was not found.");
        }
        return ok("Welcome " + u.name(), signIn(u, r));
    }

    /** Issues a new token (older ones stay valid) and records the device. */
    private JsonObject signIn(User u, Request r) {
        String token = store.newToken();
        store.tokens.put(token, u.id);
        // Every device key is overwritten on each sign-in, with an empty string for any parameter
        // not sent, so device holds only the latest device.
        for (String key : new String[] {"device_id", "device_name", "device_os", "player_id", "app_version"}) {
            u.device.put(key, orEmpty(r.param(key)));
        }
        // new_agent and group_type both carry the group; photo is an absolute link or an empty
        // string, and language is always km.
        return obj("_id", u.id, "ref_id", u.refId, "new_agent", u.groupType == Store.NEW_AGENT ? 1 : 0,
                "gender", orEmpty(u.gender), "last_name", orEmpty(u.lastName), "photo", orEmpty(fileUrl("img", u.photo)),
                "language", "km", "group_type", u.groupType, "first_name", orEmpty(u.firstName), "is_login", 1,
                "token", token);
    }

    private Reply changePhoto(User u, Request r) {
        Request.Upload image = r.files.get("image");
        if (image == null) {
            return fail("Please choose a photo.");
        }
        // A width of 0 from Store.imageSize is treated as not an image, and the upload is rejected
        // before anything is saved.
        if (Store.imageSize(image.bytes)[0] == 0) {
            return fail("The file is not a photo.");
        }
        // The saved name goes into u.photo, which signIn and userBrief turn into a link.
        u.photo = store.saveUpload("img", "user_" + u.id, image);
        return ok("Your photo was changed.", obj("photo", fileUrl("img", u.photo)));
    }

    private Reply home(User u) {
        // Notifications are shared by all users; one is unread while its id is not in the user's
        // readNotifications, which notification/read fills.
        int unreadNotifications = 0;
        for (Notification n : store.notifications) {
            if (!u.readNotifications.contains(n.id)) {
                unreadNotifications++;
            }
        }
        int unreadChat = 0;
        // Only admin messages in this user's conversation with a seq above chatReadSeq count.
        // Example: admin seqs 4, 7 and 9 with chatReadSeq 7 give 1.
        for (ChatMessage m : store.chat) {
            if (m.chatUserId.equals(u.id) && m.isAdmin == 1 && m.seq > u.chatReadSeq) {
                unreadChat++;
            }
        }
        // With no announcement in the store, the key is sent as JSON null.
        JsonElement announcement = store.announcement == null ? null
                : obj("title", store.announcement.title, "content", store.announcement.content);
        return ok("", obj("banner", fileUrl("img", store.banner), "announcement", announcement,
                "unread_notification", unreadNotifications, "unread_chat", unreadChat));
    }

    // ---- courses and lessons ----

    /** New agents get a list of their courses; old agents get {unwatch, list} with one category per course. */
    private Reply courses(User u, Request r) {
        // Both groups get everything on page 1 and an empty list on any later page, so the app's
        // paging stops after one page. A missing p counts as 1, and so do 0 and negatives.
        boolean firstPage = r.intParam("p", 1) <= 1;
        if (u.groupType == Store.NEW_AGENT) {
            List<JsonElement> list = new ArrayList<>();
            if (firstPage) {
                for (Course c : coursesOf(Store.NEW_AGENT)) {
                    list.add(courseJson(u, c));
                }
            }
            return ok("", arr(list));
        }
        List<JsonElement> unwatch = new ArrayList<>();
        List<JsonElement> categories = new ArrayList<>();
        if (firstPage) {
            // unwatch covers courses of both groups: for each course the user has started, every
            // lesson still below 100 percent is listed.
            for (Course c : store.courses) {
                boolean started = false;
                for (Lesson l : c.lessons) {
                    // A Watch exists once stop_watch was called for the lesson, at any percentage,
                    // so one save marks the whole course as started.
                    started |= u.watch.containsKey(l.id);
                }
                for (Lesson l : c.lessons) {
                    if (started && percentageOf(u, l) < 100) {
                        unwatch.add(lessonJson(u, l, true));
                    }
                }
            }
            // The categories list holds only old-agent courses, sorted by order, each with all its
            // lessons and their course embedded.
            for (Course c : coursesOf(Store.OLD_AGENT)) {
                List<JsonElement> videos = new ArrayList<>();
                for (Lesson l : c.lessons) {
                    videos.add(lessonJson(u, l, true));
                }
                categories.add(obj("_id", c.id, "title", c.title, "order", c.order,
                        "thumbnail", fileUrl("img", c.thumbnail), "video", arr(videos)));
            }
        }
        return ok("", obj("unwatch", arr(unwatch), "list", arr(categories)));
    }

    private Reply lessons(User u, Request r) {
        Course c = store.course(orEmpty(r.param("course_id")));
        if (c == null) {
            return fail("Course not found.");
        }
        List<JsonElement> list = new ArrayList<>();
        // As in courses, lessons come only on the first page, while the course header is sent on
        // every page.
        if (r.intParam("p", 1) <= 1) {
            for (Lesson l : c.lessons) {
                list.add(lessonJson(u, l, false));
            }
        }
        return ok("", obj("course", courseJson(u, c), "list", arr(list)));
    }

    private Reply view(Request r) {
        Lesson l = store.lesson(orEmpty(r.param("video_id")));
        if (l == null) {
            return fail("Lesson not found.");
        }
        // Each call adds one view with no per-user check, so repeated calls from the same user all
        // count.
        l.view++;
        return ok("", obj("view", l.view));
    }

    /** Saves the position (seconds) and the best percentage; a finished lesson resumes from 0. */
    private Reply stopWatch(User u, Request r) {
        Lesson l = store.lesson(orEmpty(r.param("lesson_id")));
        int mark = r.intParam("mark", 0);
        int duration = r.intParam("duration", 0);
        if (l == null) {
            return fail("Lesson not found.");
        }
        // A zero or negative duration is refused before any Watch is created, so nothing is
        // stored; the lesson check comes first.
        if (duration <= 0) {
            return fail("The video length is missing.");
        }
        Watch w = u.watch.computeIfAbsent(l.id, k -> new Watch());
        double percentage = Store.percentage(mark, duration);
        // The best percentage is kept, so rewatching the start of a finished lesson never lowers
        // the progress.
        w.percentage = Math.max(w.percentage, percentage);
        // A finished lesson stores mark 0 so playback resumes from the start; below 100 percent
        // the mark is kept as sent.
        w.mark = percentage >= 100 ? 0 : mark;
        w.duration = duration;
        w.date = Json.now();
        // The seq comes from the store's counter, which orders watches across all lessons;
        // courseLastWatch uses it to find the lesson saved last.
        w.seq = store.nextSeq();
        // Every save appends an event, repeats included; activity later keeps one per lesson per
        // day.
        u.activity.add(new WatchEvent(l.id, w.date));
        // The reply's percentage is the stored best value, not the value computed for this call.
        return ok("Saved", lessonLastWatch(u, l));
    }

    /** Neighbours by order among the courses of the same agent group as the course with that order. */
    private Reply nextPrevious(User u, Request r) {
        int order = r.intParam("order", 0);
        // The group defaults to the user's own but is replaced by the group of any course with
        // exactly this order; if several share that order, the last in store order wins.
        int group = u.groupType;
        for (Course c : store.courses) {
            if (c.order == order) {
                group = c.groupType;
            }
        }
        Course pre = null;
        Course next = null;
        // coursesOf sorts by order, so pre ends as the highest order below and next as the first
        // order above. Example: orders 1, 2 and 4 with order 2 give pre 1 and next 4.
        for (Course c : coursesOf(group)) {
            if (c.order < order) {
                pre = c;
            } else if (c.order > order && next == null) {
                next = c;
            }
        }
        // A side with no neighbour is sent as JSON null.
        return ok("", obj("pre_course", pre == null ? null : courseJson(u, pre),
                "next_course", next == null ? null : courseJson(u, next)));
    }

    /** A new agent may take the certificate exam once every new-agent lesson is watched to the end. */
    private boolean mayTakeExam(User u) {
        // Old agents, and anyone who already holds a certificate, are never offered the exam
        // again.
        if (u.groupType != Store.NEW_AGENT || !u.certificates.isEmpty()) {
            return false;
        }
        for (Course c : coursesOf(Store.NEW_AGENT)) {
            for (Lesson l : c.lessons) {
                // A new-agent course without lessons adds no condition; with no new-agent courses
                // at all, the exam is open at once.
                if (percentageOf(u, l) < 100) {
                    return false;
                }
            }
        }
        return true;
    }

    private Reply search(User u, Request r) {
        String s = r.param("s");
        List<JsonElement> hits = new ArrayList<>();
        // A missing or empty s gives an empty list rather than every lesson.
        if (s != null && !s.isEmpty()) {
            for (Course c : store.courses) {
                for (Lesson l : c.lessons) {
                    // A lesson matches by a case-insensitive substring of its own title or its
                    // course's title, in either group, and is added at most once.
                    if (contains(l.title, s) || contains(c.title, s)) {
                        hits.add(lessonJson(u, l, true));
                    }
                }
            }
        }
        return ok("", arr(hits));
    }

    // ---- favourites ----

    private Reply favorites(User u, Request r) {
        List<String> newestFirst = new ArrayList<>(u.favorites);
        // u.favorites is in insertion order, so reversing it puts the most recently added first.
        Collections.reverse(newestFirst);
        List<JsonElement> list = new ArrayList<>();
        for (String id : page(newestFirst, r.intParam("p", 1), PAGE_SIZE)) {
            list.add(favoriteJson(u, store.lesson(id)));
        }
        return ok("", arr(list));
    }

    private Reply addFavorite(User u, Request r) {
        Lesson l = store.lesson(orEmpty(r.param("lesson_id")));
        if (l == null) {
            return fail("Lesson not found.");
        }
        // Adding twice keeps one entry at its original place in the order.
        if (!u.favorites.contains(l.id)) {
            u.favorites.add(l.id);
        }
        return ok("Added to your favourites.", favoriteJson(u, l));
    }

    private Reply removeFavorite(User u, Request r) {
        Lesson l = store.lesson(orEmpty(r.param("lesson_id")));
        if (l == null) {
            return fail("Lesson not found.");
        }
        // Removing a lesson that is not a favourite still succeeds and returns the lesson.
        u.favorites.remove(l.id);
        return ok("Removed from your favourites.", favoriteJson(u, l));
    }

    // ---- forum ----

    private Reply forum(Request r) {
        String lessonId = orEmpty(r.param("lesson_id"));
        List<ForumPost> posts = new ArrayList<>();
        for (ForumPost p : store.forum) {
            if (p.lessonId.equals(lessonId)) {
                // Inserting at 0 reverses store order, so the lesson's newest post comes first
                // before paging.
                posts.add(0, p);
            }
        }
        List<JsonElement> list = new ArrayList<>();
        for (ForumPost p : page(posts, r.intParam("p", 1), PAGE_SIZE)) {
            list.add(postJson(p));
        }
        return ok("", arr(list));
    }

    private Reply addPost(User u, Request r) {
        Lesson l = store.lesson(orEmpty(r.param("lesson_id")));
        if (l == null) {
            return fail("Lesson not found.");
        }
        String text = r.param("text");
        Photo photo = savePhoto(r.files.get("photo"), "forum");
        // A post needs text that is not only whitespace, or a photo; blank text is stored as null.
        if (isBlank(text) && photo == null) {
            return fail("Please write something or add a photo.");
        }
        ForumPost p = new ForumPost();
        p.id = store.newId("f");
        p.lessonId = l.id;
        p.userId = u.id;
        p.text = isBlank(text) ? null : text;
        p.photo = photo;
        p.date = Json.now();
        store.forum.add(p);
        return ok("Posted", postJson(p));
    }

    private Reply removePost(User u, Request r) {
        ForumPost p = store.post(orEmpty(r.param("forum_id")));
        if (p == null) {
            return fail("Post not found.");
        }
        // Only the author may delete a post.
        if (!p.userId.equals(u.id)) {
            return fail("You can only delete your own post.");
        }
        // The post's comments go with it, since they are held inside the post.
        store.forum.remove(p);
        return ok("Deleted", new JsonObject());
    }

    /** The post and a page of its comments, oldest first. Opening the first page counts a view. */
    private Reply comments(Request r) {
        ForumPost p = store.post(orEmpty(r.param("forum_id")));
        if (p == null) {
            return fail("Post not found.");
        }
        int page = r.intParam("p", 1);
        // Only page 1 (or below) counts a view, so loading more comments does not raise the count.
        if (page <= 1) {
            p.view++;
        }
        List<JsonElement> list = new ArrayList<>();
        // Comments stay in the order they were added, oldest first, unlike posts.
        for (Comment c : page(p.comments, page, PAGE_SIZE)) {
            list.add(commentJson(c));
        }
        return ok("", obj("forum", postJson(p), "comment", arr(list)));
    }

    private Reply addComment(User u, Request r) {
        ForumPost p = store.post(orEmpty(r.param("forum_id")));
        if (p == null) {
            return fail("Post not found.");
        }
        String text = r.param("text");
        Photo photo = savePhoto(r.files.get("photo"), "comment");
        if (isBlank(text) && photo == null) {
            return fail("Please write something or add a photo.");
        }
        Comment c = new Comment();
        c.id = store.newId("k");
        c.userId = u.id;
        c.text = isBlank(text) ? null : text;
        c.photo = photo;
        c.date = Json.now();
        p.comments.add(c);
        return ok("Posted", commentJson(c));
    }

    private Reply removeComment(User u, Request r) {
        String id = orEmpty(r.param("comment_id"));
        // The request carries no forum_id, so the comment id is searched for in every post.
        for (ForumPost p : store.forum) {
            for (Comment c : p.comments) {
                if (c.id.equals(id)) {
                    if (!c.userId.equals(u.id)) {
                        return fail("You can only delete your own comment.");
                    }
                    // Returning right after the removal leaves the loop before the changed list is
                    // iterated again.
                    p.comments.remove(c);
                    return ok("Deleted", new JsonObject());
                }
            }
        }
        return fail("Comment not found.");
    }

    // ---- chat ----

    /** The user's conversation with the admin, newest first. Reading the first page marks it read. */
    private Reply chat(User u, Request r) {
        List<ChatMessage> mine = new ArrayList<>();
        for (ChatMessage m : store.chat) {
            if (m.chatUserId.equals(u.id)) {
                // Inserting at 0 puts the newest message first.
                mine.add(0, m);
                // Reading page 1 marks every message in the conversation as read up to its highest
                // seq, including ones past the first page; later pages change nothing.
                if (r.intParam("p", 1) <= 1) {
                    u.chatReadSeq = Math.max(u.chatReadSeq, m.seq);
                }
            }
        }
        List<JsonElement> list = new ArrayList<>();
        for (ChatMessage m : page(mine, r.intParam("p", 1), CHAT_PAGE_SIZE)) {
            list.add(chatJson(m));
        }
        return ok("", arr(list));
    }

    /** The message type comes from the part sent: sound (+ duration) is voice, photo is a picture, else text. */
    private Reply addChat(User u, Request r) {
        ChatMessage m = new ChatMessage();
        m.chatUserId = u.id;
        Request.Upload sound = r.files.get("sound");
        Request.Upload photo = r.files.get("photo");
        // The parts are checked in this order, so a request with both sound and photo saves only
        // the sound.
        if (sound != null) {
            m.sound = store.saveUpload("sound", "voice", sound);
            // The duration comes as a separate form field and is 0 when absent.
            m.soundDuration = r.intParam("duration", 0);
        } else if (photo != null) {
            // savePhoto gives null only for a null upload, which this branch rules out.
            Photo saved = savePhoto(photo, "chat");
            m.photoName = saved.name;
            m.photoWidth = saved.width;
            m.photoHeight = saved.height;
        } else {
            // Text is checked only when no file was sent, so a voice or photo message may have no
            // text.
            m.text = r.param("text");
            if (isBlank(m.text)) {
                return fail("Please type a message.");
            }
        }
        return ok("Sent", chatJson(addChatMessage(m)));
    }

    /**
     * Package-visible, so it can also be called outside Api. The seq comes from the same counter
     * stopWatch uses, so seqs are unique across chat and watches but not consecutive within a
     * conversation.
     */
    ChatMessage addChatMessage(ChatMessage m) {
        m.id = store.newId("m");
        m.date = Json.now();
        m.seq = store.nextSeq();
        store.chat.add(m);
        return m;
    }

    // ---- quizzes and the certificate exam ----

    private Reply lessonQuiz(Request r) {
        Lesson l = store.lesson(orEmpty(r.param("lesson_id")));
        // A lesson without a quiz answers the same as a missing lesson.
        if (l == null || l.quiz == null) {
            return fail("This lesson has no quiz.");
        }
        return ok("", quizJson(l.quiz));
    }

    private Reply lessonQuizResult(User u, Request r) {
        // The answers come as a JSON body, not as form parameters; a missing body is treated as
        // empty and then fails for lack of a lesson_id.
        JsonObject body = r.json == null ? new JsonObject() : r.json;
        String lessonId = body.has("lesson_id") && !body.get("lesson_id").isJsonNull()
                ? body.get("lesson_id").getAsString() : "";
        Lesson l = store.lesson(lessonId);
        if (l == null || l.quiz == null) {
            return fail("This lesson has no quiz.");
        }
        Attempt a = score(u, l.quiz, body, l.id, l.title);
        // A pass adds the lesson to passedQuizzes, which sets quiz status 1 and turns is_new off
        // in lessonJson; a later failed attempt does not take it out.
        if (a.pass) {
            u.passedQuizzes.add(l.id);
        }
        return ok(a.pass ? "You passed." : "You did not pass. Try again.", resultJson(a, l.quiz, body, null));
    }

    /** Passing issues a certificate (once) and moves a new agent to the old-agent group. */
    private Reply examResult(User u, Request r) {
        JsonObject body = r.json == null ? new JsonObject() : r.json;
        Quiz exam = store.certificateExam;
        // The attempt is scored and recorded whatever the user's group; the offer check in
        // mayTakeExam is a separate call.
        Attempt a = score(u, exam, body, exam.id, exam.title);
        String certificateUrl = null;
        if (a.pass) {
            // Only the first pass creates a certificate; later passes return the link of the
            // newest one.
            if (u.certificates.isEmpty()) {
                Certificate c = new Certificate();
                c.id = store.newId("cert");
                c.title = exam.title;
                c.date = a.date;
                c.file = "certificate_" + u.id + "_" + c.id + ".png";
                // The certificate file is registered in uploads under a per-user name, with
                // whatever store.file gives for img/certificate.png.
                store.uploads.put("img/" + c.file, store.file("img/certificate.png"));
                u.certificates.add(c);
            }
            // The group changes on every pass, so the next sign-in answers new_agent 0 and
            // mayTakeExam is false from then on.
            u.groupType = Store.OLD_AGENT;
            certificateUrl = fileUrl("img", u.certificates.get(u.certificates.size() - 1).file);
        }
        return ok(a.pass ? "You passed. Well done!" : "You did not pass. Try again.",
                resultJson(a, exam, body, certificateUrl));
    }

    /** Scores {"quiz": {questionId: answerId}} against the stored answers and records the attempt. */
    private Attempt score(User u, Quiz quiz, JsonObject body, String lessonId, String title) {
        // A missing or non-object quiz counts as no answers, and any question left out or sent as
        // null scores nothing.
        JsonObject chosen = body.has("quiz") && body.get("quiz").isJsonObject()
                ? body.getAsJsonObject("quiz") : new JsonObject();
        int correct = 0;
        for (Question q : quiz.questions) {
            // getAsString accepts answer ids sent as JSON strings or numbers.
            String answerId = chosen.has(q.id) && !chosen.get(q.id).isJsonNull() ? chosen.get(q.id).getAsString() : null;
            for (Answer a : q.answers) {
                if (a.correct && a.id.equals(answerId)) {
                    correct++;
                }
            }
        }
        Attempt a = new Attempt();
        a.lessonId = lessonId;
        a.title = title;
        a.date = Json.now();
        a.total = quiz.questions.size();
        a.correct = correct;
        // The duration is whatever the client reports, or 0 when absent.
        a.duration = body.has("duration") && !body.get("duration").isJsonNull() ? body.get("duration").getAsInt() : 0;
        // The percentage is an integer rounded down, so 2 of 3 gives 66; a quiz with no questions
        // gives 0 instead of dividing by zero.
        a.percentage = a.total == 0 ? 0 : correct * 100 / a.total;
        // A pass compares the count of correct answers with passPoint, not the percentage; for
        // example, passPoint 2 passes 2 of 3.
        a.pass = correct >= quiz.passPoint;
        u.attempts.add(a);
        return a;
    }

    private JsonObject resultJson(Attempt a, Quiz quiz, JsonObject body, String certificateUrl) {
        // The result shows which answer is correct for every question, which quizJson leaves out.
        List<JsonElement> detail = new ArrayList<>();
        for (Question q : quiz.questions) {
            List<JsonElement> answers = new ArrayList<>();
            for (Answer an : q.answers) {
                answers.add(obj("_id", an.id, "answer", an.value, "is_correct", an.correct ? 1 : 0));
            }
            detail.add(obj("_id", q.id, "title", q.title, "detail", arr(answers)));
        }
        // The date here is ISO, while the other shapes use Json.date; certificate_url is null
        // unless the exam was passed.
        return obj("date", Json.isoDate(a.date), "duration", a.duration, "total_quiz", a.total, "correct", a.correct,
                "certificate_url", certificateUrl, "percentage", a.percentage,
                "lesson", obj("_id", a.lessonId, "title", a.title), "detail", arr(detail), "is_pass", a.pass ? 1 : 0);
    }

    private Reply certificates(User u) {
        List<JsonElement> list = new ArrayList<>();
        for (Certificate c : u.certificates) {
            // Inserting at 0 lists the newest certificate first.
            list.add(0, obj("_id", c.id, "title", c.title, "date", Json.date(c.date),
                    "certificate_path", fileUrl("img", c.file)));
        }
        return ok("", arr(list));
    }

    // ---- history ----

    /** One entry per day (newest first) with the lessons watched and the quizzes taken that day. */
    private Reply activity(User u) {
        Map<String, Map<String, WatchEvent>> watchedByDay = new LinkedHashMap<>();
        for (WatchEvent e : u.activity) {
            // The latest save of a lesson on a day stands for that lesson.
            Map<String, WatchEvent> day = watchedByDay.computeIfAbsent(e.date.substring(0, 10), k -> new LinkedHashMap<>());
            // Removing before putting moves the lesson to the end of the day's insertion order, so
            // the map ends ordered by each lesson's latest save.
            day.remove(e.lessonId);
            day.put(e.lessonId, e);
        }
        Map<String, List<Attempt>> quizzesByDay = new LinkedHashMap<>();
        for (Attempt a : u.attempts) {
            // The first ten characters of the stored date string are the day key, the same cut as
            // for watch events.
            quizzesByDay.computeIfAbsent(a.date.substring(0, 10), k -> new ArrayList<>()).add(a);
        }
        Set<String> days = new LinkedHashSet<>(watchedByDay.keySet());
        days.addAll(quizzesByDay.keySet());
        List<String> sorted = new ArrayList<>(days);
        // The day keys are sorted in reverse string order, which puts the newest day first for
        // fixed-width date keys.
        sorted.sort(Comparator.reverseOrder());
        List<JsonElement> list = new ArrayList<>();
        for (String day : sorted) {
            List<JsonElement> videos = new ArrayList<>();
            for (WatchEvent e : watchedByDay.getOrDefault(day, Map.of()).values()) {
                Lesson l = store.lesson(e.lessonId);
                // Inserting at 0 puts the lesson saved last that day first.
                videos.add(0, obj("_id", e.lessonId, "title", l == null ? "" : l.title, "date", Json.date(e.date)));
            }
            List<JsonElement> quizzes = new ArrayList<>();
            for (Attempt a : quizzesByDay.getOrDefault(day, List.of())) {
                quizzes.add(0, obj("_id", a.lessonId, "title", a.title, "date", Json.date(a.date)));
            }
            // The ebook part is always empty, with read 0.
            list.add(obj("date", Json.date(day + "T00:00:00Z"),
                    "video", obj("watch", videos.size(), "list", arr(videos)),
                    "quiz", obj("test", quizzes.size(), "list", arr(quizzes)),
                    "ebook", obj("read", 0, "list", new JsonArray())));
        }
        return ok("", arr(list));
    }

    private Reply quizHistory(User u) {
        List<JsonElement> list = new ArrayList<>();
        // Attempts of lesson quizzes and of the exam are all listed, newest first and unpaged.
        for (Attempt a : u.attempts) {
            list.add(0, obj("lesson", obj("_id", a.lessonId, "title", a.title), "date", Json.date(a.date),
                    "total_quiz", a.total, "correct", a.correct, "duration", a.duration,
                    "percentage", a.percentage, "is_pass", a.pass ? 1 : 0));
        }
        return ok("", arr(list));
    }

    // ---- notifications, documents, billers ----

    private Reply notifications(User u, Request r) {
        // Notifications are shared by all users; only the unread flag is per user.
        List<Notification> newestFirst = new ArrayList<>(store.notifications);
        Collections.reverse(newestFirst);
        List<JsonElement> list = new ArrayList<>();
        for (Notification n : page(newestFirst, r.intParam("p", 1), PAGE_SIZE)) {
            list.add(notificationJson(u, n));
        }
        return ok("", arr(list));
    }

    private Reply readNotification(User u, Request r) {
        Notification n = store.notification(orEmpty(r.param("id")));
        if (n == null) {
            return fail("Notification not found.");
        }
        u.readNotifications.add(n.id);
        return ok("", notificationJson(u, n));
    }

    /**
     * Package-visible. It gives the notification an id and the current time and appends it, so it
     * is the newest in the list and counts as unread for every user until read.
     */
    void addNotification(Notification n) {
        n.id = store.newId("n");
        n.date = Json.now();
        store.notifications.add(n);
    }

    private Reply documents(Request r) {
        String s = r.param("s");
        List<Document> hits = new ArrayList<>();
        for (Document d : store.documents) {
            // A blank s matches every document; otherwise the name or description must contain it,
            // case-insensitively.
            if (isBlank(s) || contains(d.name, s) || contains(d.description, s)) {
                hits.add(d);
            }
        }
        List<JsonElement> list = new ArrayList<>();
        // Documents and billers are paged by the parameter page, not p as elsewhere.
        for (Document d : page(hits, r.intParam("page", 1), PAGE_SIZE)) {
            list.add(obj("_id", d.id, "name", d.name, "description", d.description, "file", fileUrl("pdf", d.file)));
        }
        return ok("", arr(list));
    }

    private Reply billers(Request r) {
        String s = r.param("s");
        List<Biller> hits = new ArrayList<>();
        for (Biller b : store.billers) {
            if (isBlank(s) || contains(b.name, s) || contains(b.code, s)) {
                hits.add(b);
            }
        }
        List<JsonElement> list = new ArrayList<>();
        for (Biller b : page(hits, r.intParam("page", 1), PAGE_SIZE)) {
            list.add(obj("_id", b.id, "code", b.code, "name", b.name, "logo", fileUrl("img", b.logo)));
        }
        return ok("", arr(list));
    }

    // ---- JSON shapes ----

    private JsonObject courseJson(User u, Course c) {
        return obj("_id", c.id, "title", c.title, "order", c.order, "thumbnail", fileUrl("img", c.thumbnail),
                "last_watch", courseLastWatch(u, c));
    }

    /** The lesson watched last in the course (or its first lesson), with the course's mean progress. */
    private JsonObject courseLastWatch(User u, Course c) {
        // Starting at the first lesson means a course with no watched lesson still names one; a
        // course with no lessons gives null.
        Lesson last = c.lessons.isEmpty() ? null : c.lessons.get(0);
        long lastSeq = -1;
        double sum = 0;
        for (Lesson l : c.lessons) {
            Watch w = u.watch.get(l.id);
            // The highest seq wins, so this picks the lesson saved most recently.
            if (w != null && w.seq > lastSeq) {
                lastSeq = w.seq;
                last = l;
            }
            sum += percentageOf(u, l);
        }
        if (last == null) {
            return null;
        }
        Watch w = u.watch.get(last.id);
        // The mean is over all lessons, unwatched ones counting as 0, rounded to one decimal.
        // Example: 100, 50 and 0 give 50.0; 100, 0 and 0 give 33.3.
        double mean = Math.round(sum * 10 / c.lessons.size()) / 10.0;
        // The mark is the chosen lesson's saved position, or 0 when it was never watched or was
        // finished.
        return obj("_id", last.id, "mark", w == null ? 0 : w.mark, "order", last.order, "percentage", mean,
                "lesson", obj("_id", last.id, "title", last.title));
    }

    private JsonObject lessonLastWatch(User u, Lesson l) {
        Watch w = u.watch.get(l.id);
        return obj("_id", l.id, "mark", w == null ? 0 : w.mark, "order", l.order, "percentage", percentageOf(u, l),
                "lesson", obj("_id", l.id, "title", l.title));
    }

    /** A lesson as CourseItem; is_new is 1 while its quiz is not yet passed. */
    private JsonObject lessonJson(User u, Lesson l, boolean withCourse) {
        List<JsonElement> files = new ArrayList<>();
        for (VideoFile f : l.files) {
            files.add(obj("link", fileUrl("video", f.name), "height", f.height));
        }
        // With no quiz, amount is 0 and the lesson is never marked new.
        int amount = l.quiz == null ? 0 : l.quiz.questions.size();
        boolean passed = u.passedQuizzes.contains(l.id);
        // withCourse embeds courseJson, whose courseLastWatch scans the whole course, so each
        // lesson in a list costs one pass over its course.
        return obj("_id", l.id, "title", l.title, "order", l.order, "video_youtube", null, "pdf", fileUrl("pdf", l.pdf),
                "quiz", obj("amount", amount, "status", passed ? 1 : 0), "last_watch", lessonLastWatch(u, l),
                "course", withCourse ? courseJson(u, l.course) : null, "thumbnail", fileUrl("img", l.thumbnail),
                "is_favorite", u.favorites.contains(l.id) ? 1 : 0, "files", arr(files), "view", l.view,
                "is_new", amount > 0 && !passed ? 1 : 0);
    }

    private JsonObject favoriteJson(User u, Lesson l) {
        Watch w = u.watch.get(l.id);
        int amount = l.quiz == null ? 0 : l.quiz.questions.size();
        // Unlike lessonJson, this shape has no files list, and its last_watch holds no lesson
        // object.
        return obj("_id", l.id, "title", l.title, "thumbnail", fileUrl("img", l.thumbnail), "order", l.order,
                "course", obj("_id", l.course.id, "title", l.course.title), "video_youtube", null, "view", l.view,
                "duration", l.duration, "quiz", obj("amount", amount, "status", u.passedQuizzes.contains(l.id) ? 1 : 0),
                "last_watch", obj("_id", l.id, "mark", w == null ? 0 : w.mark, "order", l.order,
                        "percentage", percentageOf(u, l)));
    }

    private JsonObject postJson(ForumPost p) {
        Lesson l = store.lesson(p.lessonId);
        // related_users holds the distinct commenters other than the post's author, in order of
        // first comment.
        Set<String> related = new LinkedHashSet<>();
        for (Comment c : p.comments) {
            if (!c.userId.equals(p.userId)) {
                related.add(c.userId);
            }
        }
        JsonArray relatedUsers = new JsonArray();
        related.forEach(relatedUsers::add);
        return obj("_id", p.id, "content", obj("text", p.text, "photo", photoJson(p.photo)), "view", p.view,
                "comment", p.comments.size(), "lesson", obj("_id", p.lessonId, "title", l == null ? "" : l.title),
                "user", userBrief(p.userId), "related_users", relatedUsers, "date", Json.date(p.date));
    }

    private JsonObject commentJson(Comment c) {
        return obj("_id", c.id, "date", Json.date(c.date), "user", userBrief(c.userId),
                "content", obj("text", c.text, "photo", photoJson(c.photo)), "reply", 0);
    }

    private JsonObject userBrief(String userId) {
        User u = store.user(userId);
        // A user id that is not in the store still gives a brief, with an empty name and a null
        // photo.
        return obj("_id", userId, "name", u == null ? "" : u.name(), "photo", u == null ? null : fileUrl("img", u.photo));
    }

    private static JsonElement photoJson(Photo p) {
        return p == null ? null : obj("name", p.name, "width", p.width, "height", p.height);
    }

    JsonObject chatJson(ChatMessage m) {
        // Package-visible. Photo and sound become objects only when set, and are null otherwise.
        JsonElement photo = m.photoName == null ? null
                : obj("name", m.photoName, "width", m.photoWidth, "height", m.photoHeight);
        JsonElement sound = m.sound == null ? null : obj("name", m.sound, "duration", m.soundDuration);
        // sender_id is the fixed ADMIN_ID for admin messages and the conversation's user
        // otherwise.
        return obj("_id", m.id, "chat_user_id", m.chatUserId, "date", Json.date(m.date),
                "sender_id", m.isAdmin == 1 ? ADMIN_ID : m.chatUserId,
                "content", obj("text", m.text, "type", m.type(), "photo", photo, "sound", sound),
                "is_admin", m.isAdmin);
    }

    /** Both "_id" and "id" are sent: the app's list reads one and its click handler the other. */
    private JsonObject notificationJson(User u, Notification n) {
        return obj("_id", n.id, "id", n.id, "type", n.type, "unread", u.readNotifications.contains(n.id) ? 0 : 1,
                "title", n.title, "date", Json.date(n.date),
                "content", obj("text", n.text, "photo", fileUrl("img", n.photo), "pdf", fileUrl("pdf", n.pdf)));
    }

    /** The questions and choices, without telling which answer is right. */
    private static JsonObject quizJson(Quiz q) {
        List<JsonElement> questions = new ArrayList<>();
        for (Question question : q.questions) {
            List<JsonElement> choices = new ArrayList<>();
            for (Answer a : question.answers) {
                choices.add(obj("_id", a.id, "value", a.value));
            }
            questions.add(obj("_id", question.id, "title", question.title, "check_list", arr(choices)));
        }
        // The duration and pass_point come straight from the Quiz; total is the number of
        // questions.
        return obj("duration", q.duration, "total", q.questions.size(), "pass_point", q.passPoint,
                "list", arr(questions));
    }

    // ---- small helpers ----

    private Photo savePhoto(Request.Upload upload, String prefix) {
        if (upload == null) {
            return null;
        }
        // The width and height are stored as Store.imageSize reports them.
        int[] size = Store.imageSize(upload.bytes);
        return new Photo(store.saveUpload("img", prefix, upload), size[0], size[1]);
    }

    private List<Course> coursesOf(int groupType) {
        List<Course> list = new ArrayList<>();
        for (Course c : store.courses) {
            if (c.groupType == groupType) {
                list.add(c);
            }
        }
        // Sorting by order makes next and previous follow course order; List.sort is stable, so
        // courses with equal order keep their store order.
        list.sort(Comparator.comparingInt(c -> c.order));
        return list;
    }

    private static double percentageOf(User u, Lesson l) {
        Watch w = u.watch.get(l.id);
        // A lesson with no Watch counts as 0 percent.
        return w == null ? 0.0 : w.percentage;
    }

    /** A full URL for a file under files/&lt;dir&gt;/, or null for no file. */
    String fileUrl(String dir, String name) {
        // An empty name counts as no file and gives null; signIn turns that back into an empty
        // string.
        if (name == null || name.isEmpty()) {
            return null;
        }
        return baseUrl + "files/" + dir + "/" + name;
    }

    /**
     * Pages are 1-based, and page 0 or below means 1. Example: with 23 items and size 10, page 3
     * gives items 20 to 22 and page 4 an empty list. The result is a subList view of the input.
     */
    static <T> List<T> page(List<T> all, int page, int size) {
        int from = (Math.max(page, 1) - 1) * size;
        if (from >= all.size()) {
            return List.of();
        }
        return all.subList(from, Math.min(all.size(), from + size));
    }

    private static boolean contains(String text, String part) {
        // Both sides are lower-cased with the default locale; a null text never matches.
        return text != null && text.toLowerCase().contains(part.toLowerCase());
    }

    private static boolean isBlank(String s) {
        return s == null || s.isBlank();
    }

    private static String orEmpty(String s) {
        return s == null ? "" : s;
    }

    private static Reply ok(String msg, JsonElement data) {
        return new Reply(0, msg, data);
    }

    private static Reply fail(String msg) {
        return new Reply(1, msg, null);
    }
}
