// Part of the stand-in server (stubs/server/standin): the data it keeps (students and their
// passwords, sessions, verification codes, lessons, reminders, messages, reports, books and
// pictures, remarks, teacher scores, suggestions, switches, the app version) and the rules of each
// endpoint. Seeded from stubs/server/seed.json; files sent by the app are saved in the uploads
// folder (target/standin-uploads), which the server also serves.
package standin;

import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;

public class Store {

    /** Days after a lesson in which its teacher can be rated. */
    private static final int ASSESS_DAYS = 15;

    private static final String[] WEEK = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    private final Path files;
    private final String base;
    private final Map<String, Object> seed;
    private final List<Map<String, Object>> students;
    private final List<Map<String, Object>> lessons;
    private final List<Map<String, Object>> reports;
    private final List<Map<String, Object>> messages;
    private final List<Map<String, Object>> books;
    private final List<Map<String, Object>> lessonPictures;
    private final Map<String, String> sessions = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<Integer, String> remarks = new HashMap<>();
    private final Map<Integer, List<Object>> remarkPictures = new HashMap<>();
    private final Map<Integer, Map<String, Object>> assessments = new HashMap<>();
    private final List<Map<String, Object>> feedback = new ArrayList<>();
    private final List<Map<String, Object>> helpTickets = new ArrayList<>();
    private final List<Map<String, Object>> purchases;
    private final Path staticFiles;
    private final List<Map<String, Object>> scoreFeedback = new ArrayList<>();
    private final Map<Integer, Map<String, Object>> questionnaires = new HashMap<>();
    private final Map<Integer, Integer> qaHits = new HashMap<>();
    private final List<String> logs = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();
    private int nextPictureId = 1000;

    Store(Path seedFile, Path files, String base) throws IOException {
        this.files = files;
        this.base = base;
        staticFiles = seedFile.getParent().resolve("static");
        seed = StandInServer.GSON.fromJson(new String(Files.readAllBytes(seedFile), StandardCharsets.UTF_8),
                new TypeToken<Map<String, Object>>() { }.getType());
        students = maps("students");
        students.forEach(st -> st.put("passwordDigest", digest((String) st.remove("password"))));
        purchases = seed.containsKey("purchases") ? maps("purchases") : new ArrayList<>();
        lessons = maps("lessons");
        reports = maps("reports");
        messages = maps("messages");
        books = maps("books");
        lessonPictures = maps("lessonPictures");
        LocalDate today = LocalDate.now();
        for (Map<String, Object> l : lessons) {
            String at = (String) l.get("start");
            // "HH:mm" on the day dayOffset from today, or "+Nm": N minutes from now.
            LocalDateTime start = at.startsWith("+")
                    ? LocalDateTime.now().withSecond(0).withNano(0).plusMinutes(Integer.parseInt(at.replaceAll("\\D", "")))
                    : today.plusDays(num(l.get("dayOffset"))).atTime(LocalTime.parse(at));
            if (at.startsWith("+") && start.toLocalDate().isAfter(today)) {
                start = today.atTime(23, 59); // near midnight, "N minutes from now" stays today
            }
            long startMs = start.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
            l.put("startMs", startMs);
            l.put("endMs", startMs + num(l.get("minutes")) * 60_000L);
            l.put("date", start.toLocalDate().toString());
        }
        for (Map<String, Object> m : messages) {
            m.put("createdAt", System.currentTimeMillis() - num(m.get("daysAgo")) * 86_400_000L);
            m.put("read", false);
        }
        for (Map<String, Object> p : lessonPictures) {
            Map<String, Object> picture = bookPicture(num(p.get("pianoPictureId")));
            p.put("id", nextPictureId++);
            p.put("lesHash", picture.get("lesHash"));
            p.put("imageIndex", picture.get("imageIndex"));
        }
    }

    /** Answers one call as {code, msg, data}, or null when the path is no endpoint. */
    Object[] call(StandInServer.Request r) {
        switch (r.path) {
            case "api/user/sendVerifyCode": return sendVerifyCode(r);
            case "api/user/checkVerifyCode": return checkVerifyCode(r);
            case "api/user/validateUser": return validateUser(r);
            case "api/user/areaCodes": return ok(seed.get("areaCodes"));
            case "api/event/current": return currentEvent();
            case "api/user/login": return login(r);
            case "api/user/verifyCodeLogin": return verifyCodeLogin(r);
            case "api/user/registStudent": return registStudent(r);
            case "api/user/forgetPassword": return forgetPassword(r);
            case "api/index/show": return indexShow(r);
            case "api/musicSysSwitch/getAllSwitch": return ok(seed.get("switches"));
            case "api/lesson/config": return ok(seed.get("lessonConfig"));
            case "api/checkUpdate/android": return checkUpdate();
            case "api/student/getInstruGrades": return ok(map("list", seed.get("rankOrgs")));
            case "api/lesson/before-start-piano": return beforeStartPiano(r);
            case "api/load-balancing/fetch-server": return fetchServer(r);
            case "api/load-balancing/ping": return ok(null);
            default:
        }
        Map<String, Object> student = r.session == null ? null : student("stuId", sessions.get(r.session));
        if (student == null) {
            return knownPath(r.path) ? new Object[]{-1, "请先登录", null} : null;
        }
        switch (r.path) {
            case "api/user/logout": sessions.remove(r.session); return ok(null);
            case "api/student/stuInfo": return ok(stuInfo(student));
            case "api/student/lensSteps": return ok(maps("lensSteps").stream().map(m -> map("title", m.get("title"), "content", m.get("content"), "url", url(m.get("url")))).collect(Collectors.toList()));
            case "api/student/lensDescription": return ok(map("studentLensUseDescription", url(seed.get("lensGuide"))));
            case "api/student/updateInfo": return updateInfo(student, r);
            case "api/student/updatePassword": return updatePassword(student, r);
            case "api/student/uploadAvatar": return uploadAvatar(student, r);
            case "api/student/saveFeedback": return saveFeedback(student, r);
            case "api/message/sumUnReadNum": return ok(map("num", myMessages(student).stream().filter(m -> !(Boolean) m.get("read")).count()));
            case "api/message/getUnReadNum": return messageCenter(student);
            case "api/message/getMsgPage": return messagePage(student, r);
            case "api/message/readMsg": return readMessages(student, r);
            case "api/lesson/addLesRemark": return addRemark(student, r);
            case "api/lesson/getLesRemark": return getRemark(student, r);
            case "api/assess/add": return addAssess(student, r);
            case "api/lesReport/getReportPage": return reportPage(student, r);
            case "api/lesReport/getReport": return report(student, r);
            case "api/musicStore/getMusicBookList": return bookList(student, r);
            case "api/musicStore/getMusicChapterByBookId": return chaptersOfBook(r);
            case "api/musicStore/getMusicChapterList": return chapterSearch(r);
            case "api/musicStore/musicStoreUploadOnline": return addBookPictures(student, r);
            case "api/musicStore/useLastLessonPicture": return useLastPictures(student, r);
            case "api/pianoLessonPicture/findByLessonId": return findPictures(student, r);
            case "api/pianoLessonPicture/move": return movePicture(student, r);
            case "api/pianoLessonPicture/delete": return deletePicture(student, r);
            case "api/pianoLessonPicture/create": return createPictures(student, r);
            case "api/student/ifPaid": return ok(map("ifPaid", myPurchases(student, true).stream().anyMatch(p -> ((Number) p.get("amount")).doubleValue() > 0)));
            case "api/user/checkPassword": return checkPassword(student, r);
            case "api/user/deleteAccount": return deleteAccount(student, r);
            case "api/student/getConsumeRecords": return consumeRecords(student, r);
            case "api/student/getRemainClassHour": return remainClassHour(student);
            case "api/student/getRechargeDetails": return rechargeDetails(student, r);
            // ---- lesson preparation (tablature/view)
            case "api/lesson/getLessonPrepareAndLessonInfo": return lessonPrepare(student, r);
            case "api/musicStore/getLastUsedSong": return lastUsedSongs(student, r);
            case "api/musicStore/usePartOfLastUsedSong": return usePartOfLast(student, r);
            case "api/musicStore/uploadLocalPic": return uploadLocalPictures(student, r);
            case "api/musicStore/addPicToSong": return addPicturesToSong(student, r);
            case "api/musicStore/batchUploadLocalPic": return addLocalSongs(student, r);
            case "api/musicStore/deletePicture": return deleteSongPictures(student, r);
            case "api/musicStore/deleteSong": return deleteSong(student, r);
            case "api/help/uploadImage": return uploadHelpImage(student, r);
            case "api/help/submit": return submitHelp(student, r);
            case "api/report/checkLessonRecord": return checkLessonRecord(student, r);
            case "api/report/checkAudioFile": return ok(fileExists(r.str("audioUrl")) ? 0 : 1);
            case "api/chpo/getBookList": return libraryBooks(r);
            case "api/chpo/getMusicBookListForSearch": return searchBooks(r);
            case "api/chpo/musicScoreFeedback": return scoreFeedback(student, r);
            case "api/questionnaire/getQuestionnaire": return questionnaire(student, r);
            case "api/questionnaire/submit": return submitQuestionnaire(student, r);
            case "api/support/getQa": return ok(seed.get("supportQa"));
            case "api/support/hitQa": return hitQa(r);
            case "api/log/upload": return uploadLog(student, r);
            default: return null;
        }
    }

    private static boolean knownPath(String path) {
        return path.startsWith("api/user/") || path.startsWith("api/student/") || path.startsWith("api/message/")
                || path.startsWith("api/lesson/") || path.startsWith("api/assess/") || path.startsWith("api/lesReport/")
                || path.startsWith("api/musicStore/") || path.startsWith("api/pianoLessonPicture/")
                || path.startsWith("api/help/") || path.startsWith("api/report/")
                || path.startsWith("api/chpo/") || path.startsWith("api/questionnaire/") || path.startsWith("api/support/")
                || path.startsWith("api/log/");
    }

    // ---- account

    private Object[] sendVerifyCode(StandInServer.Request r) {
        String mobile = r.str("mobile");
        String type = r.str("verifyType");
        boolean known = student("mobile", mobile) != null;
        if ("verify_code_regist".equals(type) && known) {
            return refuse("该手机号已注册");
        }
        if (("verify_code_login".equals(type) || "verify_code_fgpwd".equals(type) || "verify_code_delete".equals(type)) && !known) {
            return refuse("该手机号未注册");
        }
        if (mobile == null || !mobile.matches("1\\d{10}") || type == null) {
            return refuse("手机号或验证码类型有误");
        }
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(mobile + "|" + type, code);
        return ok(map("verifyCode", code));
    }

    /** The code last sent to the number for the purpose, as the text message would show it; null if none. */
    public String sentCode(String mobile, String verifyType) {
        return codes.get(mobile + "|" + verifyType);
    }

    private boolean codeMatches(StandInServer.Request r, String type) {
        return r.str("verifyCode") != null && r.str("verifyCode").equals(codes.get(r.str("mobile") + "|" + type));
    }

    private Object[] checkVerifyCode(StandInServer.Request r) {
        return codeMatches(r, r.str("verifyType")) ? ok(null) : refuse("验证码错误");
    }

    private Object[] validateUser(StandInServer.Request r) {
        Map<String, Object> s = student("mobile", r.str("mobile"));
        return s == null ? ok(new HashMap<>())
                : ok(map("mobile", s.get("mobile"), "studentType", s.get("studentType"),
                        "firstName", s.get("firstName"), "avatar", url(s.get("avatar"))));
    }

    private Object[] login(StandInServer.Request r) {
        Map<String, Object> s = student("mobile", r.str("mobile"));
        if (s == null) {
            return refuse("该手机号未注册");
        }
        // The app sends digest(logintime + digest(password)); digest(password) is kept.
        boolean right = digest(r.str("logintime") + s.get("passwordDigest")).equals(r.str("password"));
        return right ? ok(openSession(s)) : refuse("密码错误");
    }

    private Object[] verifyCodeLogin(StandInServer.Request r) {
        Map<String, Object> s = student("mobile", r.str("mobile"));
        if (s == null) {
            return refuse("该手机号未注册");
        }
        if (!codeMatches(r, "verify_code_login")) {
            return refuse("验证码错误");
        }
        codes.remove(r.str("mobile") + "|verify_code_login");
        return ok(openSession(s));
    }

    private Object[] registStudent(StandInServer.Request r) {
        String mobile = r.str("mobile");
        if (student("mobile", mobile) != null) {
            return refuse("该手机号已注册");
        }
        if (!codeMatches(r, "verify_code_regist")) {
            return refuse("验证码错误");
        }
        codes.remove(mobile + "|verify_code_regist");
        Map<String, Object> s = new LinkedHashMap<>();
        s.put("stuId", String.valueOf(1001 + students.size()));
        s.put("mobile", mobile);
        s.put("passwordDigest", r.str("password"));
        s.put("firstName", r.str("name"));
        s.put("realName", r.str("name"));
        s.put("studentType", 0);
        students.add(s);
        return ok(null);
    }

    private Object[] forgetPassword(StandInServer.Request r) {
        Map<String, Object> s = student("mobile", r.str("mobile"));
        if (s == null) {
            return refuse("该手机号未注册");
        }
        if (!codeMatches(r, "verify_code_fgpwd")) {
            return refuse("验证码错误");
        }
        codes.remove(r.str("mobile") + "|verify_code_fgpwd");
        s.put("passwordDigest", r.str("newPassword"));
        return ok(null);
    }

    private Map<String, Object> openSession(Map<String, Object> s) {
        String id = UUID.randomUUID().toString().replace("-", "");
        sessions.put(id, (String) s.get("stuId"));
        return map("sessionid", id, "mobile", s.get("mobile"), "realName", s.get("realName"));
    }

    private Map<String, Object> stuInfo(Map<String, Object> s) {
        Map<String, Object> info = new LinkedHashMap<>();
        for (String k : new String[]{"stuId", "firstName", "gender", "birthday", "instrument", "rank", "rankOrg",
                "leftLessonNum", "practiceDura"}) {
            info.put(k, s.get(k));
        }
        // Grades are kept as codes and shown by their labels, as the app's picker names them.
        Map<String, Object> org = rankOrg(s.get("rankOrg"));
        Map<String, Object> rank = org == null ? null : rank(org, s.get("rank"));
        info.put("rankOrg", org == null ? "" : org.get("label"));
        info.put("rank", rank == null ? "" : rank.get("label"));
        info.put("avatar", url(s.get("avatar")));
        info.put("sellerPhone", seed.get("sellerPhone"));
        return info;
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> rankOrg(Object code) {
        return ((List<Map<String, Object>>) seed.get("rankOrgs")).stream()
                .filter(o -> o.get("value").equals(code)).findFirst().orElse(null);
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> rank(Map<String, Object> org, Object code) {
        return ((List<Map<String, Object>>) org.get("children")).stream()
                .filter(r -> r.get("value").equals(code)).findFirst().orElse(null);
    }

    private Object[] updateInfo(Map<String, Object> s, StandInServer.Request r) {
        String gender = r.str("gender");
        if (gender != null && !gender.isEmpty() && !gender.equals("男") && !gender.equals("女")) {
            return refuse("性别只能是男或女");
        }
        String birthday = r.str("birthday");
        if (birthday != null && !birthday.isEmpty()) {
            try {
                if (LocalDate.parse(birthday).isAfter(LocalDate.now())) {
                    return refuse("生日不能晚于今天");
                }
            } catch (java.time.format.DateTimeParseException e) {
                return refuse("生日格式应为yyyy-MM-dd");
            }
        }
        Map<String, Object> org = rankOrg(r.str("rankOrg"));
        if (org == null && r.str("rankOrg") != null && !r.str("rankOrg").isEmpty()
                || org != null && r.str("rank") != null && !r.str("rank").isEmpty() && rank(org, r.str("rank")) == null) {
            return refuse("没有这个考级");
        }
        for (String k : new String[]{"birthday", "gender", "instrument", "rankOrg", "rank"}) {
            if (r.body.get(k) != null) {
                s.put(k, r.str(k));
            }
        }
        if (r.str("name") != null && !r.str("name").isEmpty()) {
            s.put("firstName", r.str("name"));
        }
        return ok(stuInfo(s));
    }

    private Object[] updatePassword(Map<String, Object> s, StandInServer.Request r) {
        String current = (String) s.get("passwordDigest");
        if (!String.valueOf(r.str("oldPassword")).equals(current)) {
            return refuse("原密码错误");
        }
        if (r.str("newPassword") == null || !r.str("newPassword").equals(r.str("newPasswordChk"))) {
            return refuse("两次输入的新密码不一致");
        }
        s.put("passwordDigest", r.str("newPassword"));
        return new Object[]{0, "修改成功", null};
    }

    private Object[] uploadAvatar(Map<String, Object> s, StandInServer.Request r) {
        Object part = r.body.get("avatar");
        if (!(part instanceof Multipart.FilePart)) {
            return refuse("没有头像文件");
        }
        String path = "images/avatar-" + s.get("stuId") + "-" + System.currentTimeMillis() + ".jpg";
        write(path, ((Multipart.FilePart) part).data);
        s.put("avatar", path);
        return ok(url(path));
    }

    private Object[] saveFeedback(Map<String, Object> s, StandInServer.Request r) {
        String content = r.str("content");
        if (content == null || content.trim().isEmpty()) {
            return refuse("内容不能为空");
        }
        feedback.add(map("stuId", s.get("stuId"), "content", content, "at", System.currentTimeMillis()));
        return ok(null);
    }

    /** The feedback sent, in order. */
    public List<Map<String, Object>> feedback() {
        return feedback;
    }

    // ---- home, lessons

    private Object[] indexShow(StandInServer.Request r) {
        Map<String, Object> s = r.session == null ? null : student("stuId", sessions.get(r.session));
        Map<String, Object> extra = new LinkedHashMap<>();
        @SuppressWarnings("unchecked")
        Map<String, Object> pages = (Map<String, Object>) seed.get("pages");
        extra.put("appointUrl", url(pages.get("appointUrl")));
        extra.put("introUrl", url(pages.get("introUrl")));
        extra.put("sellerPhone", seed.get("sellerPhone"));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("additionalProperties", extra);
        if (s == null) {
            data.put("state", "0");
            return ok(data);
        }
        LocalDate today = LocalDate.now();
        int year = r.body.containsKey("year") ? r.num("year") : today.getYear();
        int month = r.body.containsKey("month") ? r.num("month") : today.getMonthValue();
        List<Map<String, Object>> mine = myLessons(s);
        Map<String, List<Object>> byDay = new LinkedHashMap<>();
        for (Map<String, Object> l : mine) {
            LocalDate day = LocalDate.parse((String) l.get("date"));
            if (day.getYear() == year && day.getMonthValue() == month) {
                byDay.computeIfAbsent(day.toString(), k -> new ArrayList<>()).add(lessonJson(l));
            }
        }
        List<Object> monthLes = new ArrayList<>();
        byDay.forEach((day, list) -> monthLes.add(map("date", day, "lessons", list)));
        List<Object> lesNoti = mine.stream().filter(l -> today.toString().equals(l.get("date")))
                .map(this::lessonJson).collect(Collectors.toList());
        long now = System.currentTimeMillis();
        Map<String, Object> next = mine.stream().filter(l -> (long) l.get("endMs") > now).findFirst().orElse(null);
        int dayDiff = next == null ? 0 : (int) (LocalDate.parse((String) next.get("date")).toEpochDay() - today.toEpochDay());
        extra.put("dayDiff", dayDiff);
        // 1: no lessons; 3: lessons booked, none begun yet and the first on a later day; 2: else.
        boolean begun = mine.stream().anyMatch(l -> (long) l.get("startMs") <= now);
        data.put("state", mine.isEmpty() ? "1" : !begun && dayDiff > 0 ? "3" : "2");
        data.put("monthLes", monthLes);
        data.put("lesNoti", lesNoti);
        return ok(data);
    }

    private List<Map<String, Object>> myLessons(Map<String, Object> s) {
        return lessons.stream().filter(l -> s.get("stuId").equals(l.get("stuId")))
                .sorted(Comparator.comparingLong(l -> (long) l.get("startMs"))).collect(Collectors.toList());
    }

    private Map<String, Object> lessonJson(Map<String, Object> l) {
        Map<String, Object> t = teacher(l.get("teacherId"));
        long now = System.currentTimeMillis();
        long start = (long) l.get("startMs");
        long end = (long) l.get("endMs");
        Map<String, Object> j = new LinkedHashMap<>();
        j.put("lessonId", l.get("lessonId"));
        j.put("lessonUid", l.get("lessonUid"));
        j.put("teacherId", l.get("teacherId"));
        j.put("teacherName", t.get("name"));
        j.put("teacherAvatar", url(t.get("avatar")));
        j.put("lessonType", l.get("lessonType"));
        j.put("lesSubject", l.get("lesSubject"));
        j.put("lesStartTime", String.valueOf(start));
        j.put("lesEndTime", String.valueOf(end));
        // 0 not started, 1 running, 2 over
        j.put("clientState", now < start ? "0" : now < end ? "1" : "2");
        j.put("lastMins", (int) Math.max(0, (start - now) / 60_000));
        return j;
    }

    private Object[] beforeStartPiano(StandInServer.Request r) {
        String stuId = sessions.get(r.str("password"));
        Map<String, Object> s = stuId == null ? null : student("stuId", stuId);
        if (s == null || !s.get("mobile").equals(r.str("mobile"))) {
            return new Object[]{-1, "请先登录", null};
        }
        Map<String, Object> l = lessons.stream().filter(x -> x.get("lessonUid").equals(r.str("lessonUID"))).findFirst().orElse(null);
        if (l == null || !stuId.equals(l.get("stuId"))) {
            return refuse("没有这节课");
        }
        if (System.currentTimeMillis() > (long) l.get("endMs")) {
            return refuse("这节课已经结束");
        }
        return ok(null);
    }

    // ---- classroom (the signalling itself is SignalServer)

    /** The signalling server of a lesson: the address the signalling setting names. */
    private Object[] fetchServer(StandInServer.Request r) {
        if (lessonByUid(r.str("lessonUid")) == null) {
            return refuse("没有这节课");
        }
        String signal = System.getProperty(SignalServer.SETTING);
        return signal == null ? refuse("信令服务未启动") : ok(signal);
    }

    public synchronized Map<String, Object> lessonByUid(String uid) {
        return lessons.stream().filter(l -> l.get("lessonUid").equals(uid)).findFirst().orElse(null);
    }

    /** Whether the session is that of the student with this mobile, and the lesson is theirs. */
    synchronized boolean mayJoin(String session, String mobile, String lessonUid) {
        Map<String, Object> s = session == null ? null : student("stuId", sessions.get(session));
        Map<String, Object> l = lessonByUid(lessonUid);
        return s != null && l != null && s.get("mobile").equals(mobile) && s.get("stuId").equals(l.get("stuId"));
    }

    synchronized String teacherOf(Map<String, Object> lesson) {
        return (String) teacher(lesson.get("teacherId")).get("name");
    }

    private Object[] addRemark(Map<String, Object> s, StandInServer.Request r) {
        if (lesson(s, r.num("lessonId")) == null) {
            return refuse("没有这节课");
        }
        remarks.put(r.num("lessonId"), r.str("remark"));
        if (r.body.get("remarkPics") != null) {
            remarkPictures.put(r.num("lessonId"), new ArrayList<>(r.list("remarkPics")));
        }
        return ok(null);
    }

    /** The pictures sent with a lesson's remark (uploaded through uploadLocalPic), in order. */
    public synchronized List<Object> remarkPictures(int lessonId) {
        return remarkPictures.getOrDefault(lessonId, List.of());
    }

    private Object[] getRemark(Map<String, Object> s, StandInServer.Request r) {
        Map<String, Object> l = lesson(s, r.num("lessonId"));
        if (l == null) {
            return refuse("没有这节课");
        }
        Map<String, Object> last = myLessons(s).stream().filter(x -> (long) x.get("startMs") < (long) l.get("startMs"))
                .reduce((a, b) -> b).orElse(null);
        int lastId = last == null ? 0 : num(last.get("lessonId"));
        boolean lastHasPictures = lessonPictures.stream().anyMatch(p -> num(p.get("lessonId")) == lastId);
        return ok(map("lastLessonId", lastId, "enableUseLast", lastHasPictures, "remark", remarks.getOrDefault(num(l.get("lessonId")), "")));
    }

    private Object[] addAssess(Map<String, Object> s, StandInServer.Request r) {
        Map<String, Object> l = lesson(s, r.num("lessonId"));
        if (l == null) {
            return refuse("没有这节课");
        }
        if (assessments.containsKey(r.num("lessonId"))) {
            return refuse("已经评价过了");
        }
        if ((long) l.get("endMs") > System.currentTimeMillis()) {
            return refuse("课程结束后才能评价");
        }
        if (assessClosed(l)) {
            return refuse("超过" + ASSESS_DAYS + "天不能评价老师");
        }
        String star = r.str("starLesson");
        if (star == null || !star.matches("[1-5]")) {
            return refuse("请给老师打1到5颗星");
        }
        if (r.str("textLesson") != null && r.str("textLesson").length() > 200) {
            return refuse("留言不能超过200字");
        }
        assessments.put(r.num("lessonId"), map("starLesson", r.str("starLesson"), "labelLesson", r.str("labelLesson"),
                "textLesson", r.str("textLesson")));
        return ok(null);
    }

    /** Whether the days in which a lesson's teacher can be rated are over. */
    private static boolean assessClosed(Map<String, Object> l) {
        return System.currentTimeMillis() - (long) l.get("endMs") > ASSESS_DAYS * 86_400_000L;
    }

    // ---- messages

    private List<Map<String, Object>> myMessages(Map<String, Object> s) {
        return messages.stream().filter(m -> s.get("stuId").equals(m.get("stuId")))
                .sorted(Comparator.comparingLong(m -> -(long) m.get("createdAt"))).collect(Collectors.toList());
    }

    @SuppressWarnings("unchecked")
    private Object[] messageCenter(Map<String, Object> s) {
        List<Object> rows = new ArrayList<>();
        for (Map<String, Object> type : (List<Map<String, Object>>) seed.get("messageTypes")) {
            List<Map<String, Object>> mine = myMessages(s).stream().filter(m -> type.get("msgType").equals(m.get("msgType")))
                    .collect(Collectors.toList());
            Map<String, Object> row = map("msgType", type.get("msgType"), "name", type.get("name"),
                    "num", mine.stream().filter(m -> !(Boolean) m.get("read")).count());
            if (!mine.isEmpty()) {
                row.put("lastMsg", mine.get(0).get("title"));
                row.put("lastMsgTime", mine.get(0).get("createdAt"));
            }
            rows.add(row);
        }
        return ok(rows);
    }

    private Object[] messagePage(Map<String, Object> s, StandInServer.Request r) {
        int size = Math.max(1, r.num("pageSize"));
        int page = Math.max(1, r.num("pageNo"));
        List<Object> list = myMessages(s).stream().filter(m -> m.get("msgType").equals(r.str("msgType")))
                .skip((long) (page - 1) * size).limit(size).map(this::messageJson).collect(Collectors.toList());
        return ok(map("list", list));
    }

    private Map<String, Object> messageJson(Map<String, Object> m) {
        Map<String, Object> l = lessons.stream().filter(x -> num(x.get("lessonId")) == num(m.get("lessonId"))).findFirst().get();
        Map<String, Object> t = teacher(l.get("teacherId"));
        long moved = num(m.get("movedHours")) * 3_600_000L;
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("lessonId", l.get("lessonId"));
        d.put("lessonType", l.get("lessonType"));
        d.put("teacherName", t.get("name"));
        d.put("teacherAvatar", url(t.get("avatar")));
        d.put("lesStartTime", l.get("startMs"));
        d.put("lesEndTime", l.get("endMs"));
        if (moved != 0) {
            d.put("beforeStartTime", (long) l.get("startMs") - moved);
            d.put("beforeEndTime", (long) l.get("endMs") - moved);
            d.put("afterStartTime", l.get("startMs"));
            d.put("afterEndTime", l.get("endMs"));
        }
        return map("createdAt", m.get("createdAt"), "title", m.get("title"), "msgData", List.of(d));
    }

    private Object[] readMessages(Map<String, Object> s, StandInServer.Request r) {
        myMessages(s).stream().filter(m -> m.get("msgType").equals(r.str("msgType"))).forEach(m -> m.put("read", true));
        return ok(null);
    }

    // ---- reports

    private Object[] reportPage(Map<String, Object> s, StandInServer.Request r) {
        int size = Math.max(1, r.num("pageSize"));
        int page = Math.max(1, r.num("pageNo"));
        List<Map<String, Object>> mine = myReports(s);
        Map<String, Object> data = new LinkedHashMap<>();
        // 3: the reports; 2: lessons are arranged but no report is written yet; 1: lessons are
        // bought but none is arranged (call the seller); 0: nothing bought (book a free trial).
        boolean hasLessons = !myLessons(s).isEmpty();
        boolean bought = num(s.get("leftLessonNum")) > 0;
        data.put("state", !mine.isEmpty() ? 3 : hasLessons ? 2 : bought ? 1 : 0);
        @SuppressWarnings("unchecked")
        Map<String, Object> pages = (Map<String, Object>) seed.get("pages");
        data.put("appointmentUrl", url(pages.get("appointUrl")));
        data.put("additionalProperties", map("sellerPhone", seed.get("sellerPhone")));
        data.put("list", mine.stream().skip((long) (page - 1) * size).limit(size).map(this::reportJson).collect(Collectors.toList()));
        return ok(data);
    }

    private List<Map<String, Object>> myReports(Map<String, Object> s) {
        List<Map<String, Object>> mine = new ArrayList<>();
        for (Map<String, Object> l : myLessons(s)) {
            reports.stream().filter(x -> num(x.get("lessonId")) == num(l.get("lessonId"))).forEach(mine::add);
        }
        mine.sort(Comparator.comparingLong(x -> -(long) lessonById(num(x.get("lessonId"))).get("startMs")));
        return mine;
    }

    private Map<String, Object> reportJson(Map<String, Object> rep) {
        Map<String, Object> l = lessonById(num(rep.get("lessonId")));
        Map<String, Object> t = teacher(l.get("teacherId"));
        Map<String, Object> j = new LinkedHashMap<>(rep);
        Date start = new Date((long) l.get("startMs"));
        Calendar c = Calendar.getInstance();
        c.setTime(start);
        SimpleDateFormat hm = new SimpleDateFormat("HH:mm", Locale.CHINA);
        j.put("lessonUid", l.get("lessonUid"));
        j.put("lessonName", l.get("lesSubject"));
        j.put("lessonType", l.get("lessonType"));
        j.put("date", new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(start));
        j.put("weekDay", WEEK[c.get(Calendar.DAY_OF_WEEK) - 1]);
        j.put("timeSection", hm.format(start) + "-" + hm.format(new Date((long) l.get("endMs"))));
        j.put("duration", l.get("minutes"));
        j.put("teaId", num(t.get("teacherId")));
        j.put("teaName", t.get("name"));
        j.put("teaAvatar", url(t.get("avatar")));
        j.put("mp3Url", url(rep.get("mp3Url")));
        j.put("speechEvaluate", url(rep.get("speechEvaluate")));
        j.put("shareUrlPrefix", url("pages/report.html"));
        @SuppressWarnings("unchecked")
        Map<String, Object> app = (Map<String, Object>) seed.get("appVersion");
        j.put("apkUrl", url(app.get("apkUrl")));
        @SuppressWarnings("unchecked")
        List<Map<String, Object>> tracks = (List<Map<String, Object>>) rep.get("trackList");
        j.put("trackList", tracks == null ? null : tracks.stream().map(x -> {
            Map<String, Object> y = new LinkedHashMap<>(x);
            @SuppressWarnings("unchecked")
            List<Object> images = (List<Object>) x.get("imageUrls");
            y.put("imageUrls", images == null ? null : images.stream().map(this::url).collect(Collectors.toList()));
            return y;
        }).collect(Collectors.toList()));
        // 1: rated; 3: the rating time (ASSESS_DAYS after the lesson) is over; 2: can be rated.
        j.put("assessTeacher", assessments.containsKey(num(rep.get("lessonId"))) ? 1 : assessClosed(l) ? 3 : 2);
        @SuppressWarnings("unchecked")
        List<Map<String, Object>> audios = (List<Map<String, Object>>) rep.get("lessonAudios");
        j.put("lessonAudios", audios == null ? null : audios.stream()
                .map(a -> { Map<String, Object> b = new LinkedHashMap<>(a); b.put("audioUrl", url(a.get("audioUrl"))); return b; })
                .collect(Collectors.toList()));
        return j;
    }

    private Object[] report(Map<String, Object> s, StandInServer.Request r) {
        return myReports(s).stream().filter(x -> num(x.get("lessonId")) == r.num("lessonId")).findFirst()
                .map(x -> ok(reportJson(x))).orElse(refuse("没有这份陪练单"));
    }

    // ---- the account

    /** The password the app sends digested, against the kept digest. */
    private Object[] checkPassword(Map<String, Object> s, StandInServer.Request r) {
        String current = (String) s.get("passwordDigest");
        return String.valueOf(r.str("password")).equals(current) ? ok(null) : refuse("密码错误");
    }

    /** With the deletion code sent to the student's own number, the student and its sessions are gone. */
    private Object[] deleteAccount(Map<String, Object> s, StandInServer.Request r) {
        if (!s.get("mobile").equals(r.str("mobile")) || !codeMatches(r, "verify_code_delete")) {
            return refuse("验证码错误");
        }
        codes.remove(r.str("mobile") + "|verify_code_delete");
        students.remove(s);
        sessions.values().removeIf(id -> id.equals(s.get("stuId")));
        return ok(null);
    }

    // ---- the app's event

    /** The seed's event with its addresses on this server; null data when there is none. */
    @SuppressWarnings("unchecked")
    private Object[] currentEvent() {
        Map<String, Object> e = (Map<String, Object>) seed.get("event");
        if (e == null) {
            return ok(null);
        }
        Map<String, Object> j = new LinkedHashMap<>();
        e.forEach((k, v) -> j.put(k, k.endsWith("Url") ? url(v) : v));
        return ok(j);
    }

    // ---- lessons taken, hours left and purchases

    /**
     * The classes of the student's purchases in the order they are used: oldest purchase first,
     * its bought classes (its package type) before its gift classes (type 2); each is
     * {pkgType, minutes, gift}. A lesson that has ended uses the next class.
     */
    private List<Object[]> classes(Map<String, Object> s) {
        List<Object[]> classes = new ArrayList<>();
        for (Map<String, Object> p : myPurchases(s, true)) {
            int counts = num(p.get("counts"));
            long minutes = counts > 0 ? Math.round(((Number) p.get("hours")).doubleValue() * 60 / counts) : 0;
            for (int i = 0; i < counts + num(p.get("ghpClasses")); i++) {
                classes.add(new Object[]{i < counts ? num(p.get("pkgType")) : 2, minutes, i >= counts});
            }
        }
        return classes;
    }

    private List<Map<String, Object>> taken(Map<String, Object> s) {
        long now = System.currentTimeMillis();
        return myLessons(s).stream().filter(l -> (long) l.get("endMs") < now).collect(Collectors.toList());
    }

    private Object[] consumeRecords(Map<String, Object> s, StandInServer.Request r) {
        List<Object[]> classes = classes(s);
        List<Map<String, Object>> taken = taken(s);
        List<Map<String, Object>> records = new ArrayList<>();
        for (int i = 0; i < taken.size(); i++) {
            Map<String, Object> l = taken.get(i);
            records.add(0, map("lessonType", l.get("lessonType"), "planLesStartTime", l.get("startMs"), "planLesEndTime", l.get("endMs"),
                    "lesStartTime", l.get("startMs"), "lesEndTime", l.get("endMs"), "oneClassMins", num(l.get("minutes")),
                    "subject", s.containsKey("instrument") ? s.get("instrument") : "钢琴", "pkgType", i < classes.size() ? classes.get(i)[0] : 0));
        }
        return ok(page(records, r));
    }

    private Object[] remainClassHour(Map<String, Object> s) {
        List<Object[]> classes = classes(s);
        List<Object[]> left = classes.subList(Math.min(taken(s).size(), classes.size()), classes.size());
        double buyClasses = left.stream().filter(c -> !(Boolean) c[2]).count();
        double giftClasses = left.size() - buyClasses;
        double buyHours = left.stream().filter(c -> !(Boolean) c[2]).mapToLong(c -> (Long) c[1]).sum() / 60.0;
        double giftHours = left.stream().filter(c -> (Boolean) c[2]).mapToLong(c -> (Long) c[1]).sum() / 60.0;
        List<Map<String, Object>> bought = myPurchases(s, true);
        return ok(map("totalLeftClass", buyClasses + giftClasses, "totalLeftHour", buyHours + giftHours,
                "buyTotalLeftClass", buyClasses, "buyTotalLeftHour", buyHours, "giftTotalLeftClass", giftClasses, "giftTotalLeftHour", giftHours,
                "totalBuyClass", bought.stream().mapToDouble(p -> num(p.get("counts"))).sum(),
                "totalBuyHour", bought.stream().mapToDouble(p -> ((Number) p.get("hours")).doubleValue()).sum()));
    }

    private Object[] rechargeDetails(Map<String, Object> s, StandInServer.Request r) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> p : myPurchases(s, false)) {
            list.add(map("paymentId", p.get("paymentId"), "bu", p.get("bu"), "pkgType", p.get("pkgType"), "counts", p.get("counts"),
                    "hours", p.get("hours"), "ghpClasses", p.get("ghpClasses"), "amount", p.get("amount"), "money", p.get("amount"),
                    "rechargeTime", System.currentTimeMillis() - num(p.get("daysAgo")) * 86_400_000L,
                    "title", p.get("title"), "agreementUrl", url(p.get("agreementUrl"))));
        }
        return ok(page(list, r));
    }

    /** The student's purchases, oldest first or latest first. */
    private List<Map<String, Object>> myPurchases(Map<String, Object> s, boolean oldestFirst) {
        return purchases.stream().filter(p -> s.get("stuId").equals(p.get("stuId")))
                .sorted(Comparator.comparingInt(p -> (oldestFirst ? -1 : 1) * num(p.get("daysAgo")))).collect(Collectors.toList());
    }

    /** Page pageNo (from 1) of pageSize items, as {pageNo, pageSize, pageCount, list}. */
    private static Map<String, Object> page(List<Map<String, Object>> all, StandInServer.Request r) {
        int size = Math.max(1, r.num("pageSize"));
        int page = Math.max(1, r.num("pageNo"));
        return map("pageNo", page, "pageSize", size, "pageCount", (all.size() + size - 1) / size,
                "list", all.stream().skip((long) (page - 1) * size).limit(size).collect(Collectors.toList()));
    }

    // ---- lesson help and report recordings

    private Object[] uploadHelpImage(Map<String, Object> s, StandInServer.Request r) {
        Object part = r.body.get("file");
        if (!(part instanceof Multipart.FilePart) || lessonByUid(s, r.str("lessonUid")) == null) {
            return refuse("没有这节课或图片");
        }
        String path = "images/help-" + r.str("lessonUid") + "-" + System.nanoTime() + ".jpg";
        write(path, ((Multipart.FilePart) part).data);
        return ok(url(path));
    }

    /** One ticket a lesson: a second one is answered with code 10042. */
    private Object[] submitHelp(Map<String, Object> s, StandInServer.Request r) {
        Map<String, Object> l = lessonByUid(s, r.str("lessonUid"));
        if (l == null) {
            return refuse("没有这节课");
        }
        if (helpTickets.stream().anyMatch(t -> t.get("lessonUid").equals(l.get("lessonUid")))) {
            return new Object[]{10042, "本节课已提交工单", null};
        }
        helpTickets.add(map("lessonUid", l.get("lessonUid"), "mobile", r.str("mobile"), "problemIndex", r.num("problemIndex"),
                "detail", r.str("detail"), "imgUrls", r.str("imgUrls")));
        return ok(null);
    }

    /** The help tickets sent, in order. */
    public List<Map<String, Object>> helpTickets() {
        return helpTickets;
    }

    /** 0: the report's class recording is there; 1: no such report; 2: it is still being made. */
    private Object[] checkLessonRecord(Map<String, Object> s, StandInServer.Request r) {
        Map<String, Object> report = myReports(s).stream().filter(x -> String.valueOf(num(x.get("lessonId"))).equals(r.str("reportId")))
                .findFirst().orElse(null);
        if (report == null) {
            return ok(1);
        }
        return ok(fileExists(url(report.get("mp3Url"))) ? 0 : 2);
    }

    private Map<String, Object> lessonByUid(Map<String, Object> s, String lessonUid) {
        return myLessons(s).stream().filter(l -> l.get("lessonUid").equals(lessonUid)).findFirst().orElse(null);
    }

    /** Whether an address of this server names a file it serves. */
    private boolean fileExists(String address) {
        if (address == null || !address.startsWith(base)) {
            return false;
        }
        String path = address.substring(base.length());
        return Files.isRegularFile(staticFiles.resolve(path).normalize()) || Files.isRegularFile(files.resolve(path).normalize());
    }

    // ---- music library and lesson pictures

    private Object[] bookList(Map<String, Object> s, StandInServer.Request r) {
        String keyword = r.str("keyword") == null ? "" : r.str("keyword");
        int size = Math.max(1, r.num("pageSize"));
        int page = Math.max(1, r.num("pageNo"));
        List<Object> found = books.stream().filter(b -> ((String) b.get("pianoBookName")).contains(keyword)
                        || ((String) b.get("author")).contains(keyword))
                .skip((long) (page - 1) * size).limit(size).map(this::bookJson).collect(Collectors.toList());
        List<Object> used = new ArrayList<>();
        for (Map<String, Object> b : books) {
            for (Map<String, Object> rep : repertoires(b)) {
                boolean inMyLessons = pictures(rep).stream().anyMatch(pic -> lessonPictures.stream().anyMatch(p ->
                        num(p.get("pianoPictureId")) == num(pic.get("pianoPictureId")) && lesson(s, num(p.get("lessonId"))) != null));
                if (inMyLessons && used.stream().noneMatch(u -> num(((Map<?, ?>) u).get("pianoBookId")) == num(b.get("pianoBookId")))) {
                    Map<String, Object> u = bookJson(b);
                    u.put("pianoRepertoireId", rep.get("pianoRepertoireId"));
                    used.add(u);
                }
            }
        }
        return ok(map("bookList", found, "usedList", used));
    }

    // ---- the other version's score library, questionnaire and support Q&A

    /** Pages of the score library: the seed's books (piano unless they say) and its library books, of one instrument. */
    private Object[] libraryBooks(StandInServer.Request r) {
        int size = Math.max(1, r.num("pageSize"));
        int page = Math.max(1, r.num("pageNo"));
        String keyword = r.str("keyword") == null ? "" : r.str("keyword");
        return ok(library().stream()
                .filter(b -> r.num("musicalInstrumentType") == 0 || instrument(b) == r.num("musicalInstrumentType"))
                .filter(b -> ((String) b.get("pianoBookName")).contains(keyword))
                .skip((long) (page - 1) * size).limit(size).map(this::bookJson).collect(Collectors.toList()));
    }

    /**
     * Books found by a keyword, ten a page: a book whose name or author has it (resultType 1), else a
     * book with tracks whose names have it, with those tracks (resultType 2).
     */
    private Object[] searchBooks(StandInServer.Request r) {
        String keyword = r.str("keyword") == null ? "" : r.str("keyword");
        int type = r.num("musicalInstrumentType");
        List<Object> found = new ArrayList<>();
        for (Map<String, Object> b : library()) {
            if (type != 0 && instrument(b) != type) {
                continue;
            }
            Map<String, Object> json = bookJson(b);
            if (((String) b.get("pianoBookName")).contains(keyword) || ((String) b.get("author")).contains(keyword)) {
                json.put("resultType", 1);
                found.add(json);
                continue;
            }
            List<Object> tracks = new ArrayList<>();
            List<Map<String, Object>> reps = repertoires(b);
            for (int i = 0; i < reps.size(); i++) {
                if (((String) reps.get(i).get("pianoRepertoireName")).contains(keyword)) {
                    tracks.add(map("serialNumber", i + 1, "pianoRepertoireName", reps.get(i).get("pianoRepertoireName")));
                }
            }
            if (!tracks.isEmpty()) {
                json.put("resultType", 2);
                json.put("pianoRepertoireInfoList", tracks);
                found.add(json);
            }
        }
        int page = Math.max(1, r.num("pageNo"));
        return ok(found.stream().skip((page - 1) * 10L).limit(10).collect(Collectors.toList()));
    }

    private List<Map<String, Object>> library() {
        List<Map<String, Object>> all = new ArrayList<>(books);
        all.addAll(maps("libraryBooks"));
        return all;
    }

    private static int instrument(Map<String, Object> book) {
        return book.get("musicalInstrumentType") == null ? 1 : num(book.get("musicalInstrumentType"));
    }

    /** What is wrong with a score page: labels 1 blurred, 2 upside down, 3 wrong name. */
    private Object[] scoreFeedback(Map<String, Object> s, StandInServer.Request r) {
        int pictureId = r.num("pictureId");
        List<Object> labels = r.list("feedbackLabels");
        if (bookPicture(pictureId) == null) {
            return refuse("没有这页曲谱");
        }
        if (labels == null || labels.isEmpty() || labels.stream().anyMatch(l -> num(l) < 1 || num(l) > 3)) {
            return refuse("请选择问题");
        }
        scoreFeedback.add(map("stuId", s.get("stuId"), "pictureId", pictureId,
                "labels", labels.stream().map(Store::num).collect(Collectors.toList()), "user", r.str("userParam")));
        return ok(null);
    }

    public List<Map<String, Object>> scoreFeedback() {
        return scoreFeedback;
    }

    /** The questions after a lesson of the student's. */
    private Object[] questionnaire(Map<String, Object> s, StandInServer.Request r) {
        if (lesson(s, r.num("lessonId")) == null) {
            return refuse("没有这节课");
        }
        return ok(seed.get("questionnaire"));
    }

    /** The answers to a lesson's questions; each question must be answered, once per lesson. */
    private Object[] submitQuestionnaire(Map<String, Object> s, StandInServer.Request r) {
        int lessonId = r.num("lessonId");
        if (lesson(s, lessonId) == null) {
            return refuse("没有这节课");
        }
        if (questionnaires.containsKey(lessonId)) {
            return refuse("已经提交过了");
        }
        Map<String, Object> answers = new LinkedHashMap<>();
        for (Object q : (List<?>) seed.get("questionnaire")) {
            String field = (String) ((Map<?, ?>) q).get("filedName");
            if (!r.body.containsKey(field) || r.body.get(field) == null) {
                return refuse("请回答全部问题");
            }
            answers.put(field, r.body.get(field));
        }
        questionnaires.put(lessonId, answers);
        return ok(null);
    }

    public Map<String, Object> questionnaire(int lessonId) {
        return questionnaires.get(lessonId);
    }

    /** A support question was asked: counted for its answer's hit rate. */
    private Object[] hitQa(StandInServer.Request r) {
        int id = r.num("id");
        boolean known = ((List<?>) seed.get("supportQa")).stream().anyMatch(q -> num(((Map<?, ?>) q).get("id")) == id);
        if (!known) {
            return refuse("没有这个问题");
        }
        qaHits.merge(id, 1, Integer::sum);
        return ok(true);
    }

    /** A log file of the app, kept under logs/ with the student's id. */
    private Object[] uploadLog(Map<String, Object> s, StandInServer.Request r) {
        Object part = r.body.get("log");
        if (!(part instanceof Multipart.FilePart)) {
            return refuse("没有日志文件");
        }
        String name = ((Multipart.FilePart) part).filename.replaceAll("[^A-Za-z0-9._-]", "_");
        String path = "logs/" + s.get("stuId") + "-" + name;
        write(path, ((Multipart.FilePart) part).data);
        logs.add(path);
        return ok(null);
    }

    public List<String> logs() {
        return logs;
    }

    public int qaHits(int id) {
        return qaHits.getOrDefault(id, 0);
    }

    private Map<String, Object> bookJson(Map<String, Object> b) {
        return map("pianoBookId", b.get("pianoBookId"), "pianoBookName", b.get("pianoBookName"),
                "author", b.get("author"), "cover", url(b.get("cover")));
    }

    private Map<String, Object> chapterJson(Map<String, Object> rep) {
        return map("pianoRepertoireId", rep.get("pianoRepertoireId"), "pianoRepertoireName", rep.get("pianoRepertoireName"),
                "pianoPictureCount", pictures(rep).size(), "pianoPictureInfoList", pictures(rep));
    }

    private Object[] chaptersOfBook(StandInServer.Request r) {
        Map<String, Object> b = books.stream().filter(x -> num(x.get("pianoBookId")) == r.num("pianoBookId")).findFirst().orElse(null);
        if (b == null) {
            return refuse("没有这本曲谱");
        }
        Map<String, Object> j = bookJson(b);
        j.put("pianoRepertoireInfoList", repertoires(b).stream().map(this::chapterJson).collect(Collectors.toList()));
        return ok(j);
    }

    private Object[] chapterSearch(StandInServer.Request r) {
        String keyword = r.str("keyword") == null ? "" : r.str("keyword");
        int size = Math.max(1, r.num("pageSize"));
        int page = Math.max(1, r.num("pageNo"));
        return ok(books.stream().flatMap(b -> repertoires(b).stream())
                .filter(rep -> ((String) rep.get("pianoRepertoireName")).contains(keyword))
                .skip((long) (page - 1) * size).limit(size).map(this::chapterJson).collect(Collectors.toList()));
    }

    private Object[] addBookPictures(Map<String, Object> s, StandInServer.Request r) {
        Map<String, Object> l = lesson(s, r.num("lessonId"));
        if (l == null || !l.get("lessonUid").equals(r.str("lessonUid"))) {
            return refuse("没有这节课");
        }
        List<Object> ids = r.list("pianoPictureIdList");
        if (ids == null || ids.isEmpty()) {
            return refuse("没有选择曲谱");
        }
        for (Object id : ids) {
            Map<String, Object> pic = bookPicture(num(id));
            if (pic == null) {
                return refuse("没有这张曲谱");
            }
            addPicture(num(l.get("lessonId")), "student", num(id), (String) pic.get("lesHash"), num(pic.get("imageIndex")));
        }
        return ok(null);
    }

    private Object[] useLastPictures(Map<String, Object> s, StandInServer.Request r) {
        Map<String, Object> l = lesson(s, r.num("lessonId"));
        if (l == null || lesson(s, r.num("lastLessonId")) == null) {
            return refuse("没有这节课");
        }
        List<Map<String, Object>> last = lessonPictures.stream().filter(p -> num(p.get("lessonId")) == r.num("lastLessonId"))
                .collect(Collectors.toList());
        if (last.isEmpty()) {
            return refuse("上节课没有曲谱");
        }
        lessonPictures.removeIf(p -> num(p.get("lessonId")) == r.num("lessonId"));
        for (Map<String, Object> p : last) {
            addPicture(r.num("lessonId"), (String) p.get("role"), num(p.get("pianoPictureId")), (String) p.get("lesHash"), num(p.get("imageIndex")));
        }
        return ok(null);
    }

    private Object[] findPictures(Map<String, Object> s, StandInServer.Request r) {
        if (lesson(s, r.num("lessonId")) == null) {
            return refuse("没有这节课");
        }
        return ok(lessonPictures.stream().filter(p -> num(p.get("lessonId")) == r.num("lessonId")
                        && (r.str("role") == null || r.str("role").equals(p.get("role"))))
                .map(p -> map("id", p.get("id"), "lesHash", p.get("lesHash"), "imageIndex", p.get("imageIndex")))
                .collect(Collectors.toList()));
    }

    private Map<String, Object> myPicture(Map<String, Object> s, int id, String role) {
        return lessonPictures.stream().filter(p -> num(p.get("id")) == id && (role == null || role.equals(p.get("role")))
                && lesson(s, num(p.get("lessonId"))) != null).findFirst().orElse(null);
    }

    private Object[] movePicture(Map<String, Object> s, StandInServer.Request r) {
        Map<String, Object> moved = myPicture(s, r.num("moveItemId"), r.str("role"));
        if (moved == null) {
            return refuse("没有这张曲谱");
        }
        lessonPictures.remove(moved);
        int at = 0;
        for (int i = 0; i < lessonPictures.size(); i++) {
            if (num(lessonPictures.get(i).get("id")) == r.num("previousItemId")) {
                at = i + 1;
            }
        }
        lessonPictures.add(at, moved);
        return ok(true);
    }

    private Object[] deletePicture(Map<String, Object> s, StandInServer.Request r) {
        Map<String, Object> p = myPicture(s, r.num("id"), r.str("role"));
        return p != null && lessonPictures.remove(p) ? ok(true) : refuse("没有这张曲谱");
    }

    private Object[] createPictures(Map<String, Object> s, StandInServer.Request r) {
        Map<String, Object> l = lesson(s, r.num("lessonId"));
        if (l == null || !l.get("lessonUid").equals(r.str("lessonUid"))) {
            return refuse("没有这节课");
        }
        Object files = r.body.get("files");
        List<Object> parts = files instanceof List ? r.list("files") : files == null ? List.of() : List.of(files);
        if (parts.isEmpty()) {
            return refuse("没有图片");
        }
        String hash = "upload-" + l.get("lessonUid") + "-" + System.currentTimeMillis();
        int index = 1;
        for (Object part : parts) {
            write("slides/" + hash + "/slide-" + index + ".png", ((Multipart.FilePart) part).data);
            addPicture(r.num("lessonId"), r.str("role") == null ? "student" : r.str("role"), 0, hash, index++);
        }
        return ok(null);
    }

    private void addPicture(int lessonId, String role, int pianoPictureId, String lesHash, int imageIndex) {
        lessonPictures.add(map("id", nextPictureId++, "lessonId", lessonId, "role", role,
                "pianoPictureId", pianoPictureId, "lesHash", lesHash, "imageIndex", imageIndex));
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> repertoires(Map<String, Object> book) {
        return (List<Map<String, Object>>) book.get("repertoires");
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> pictures(Map<String, Object> repertoire) {
        return (List<Map<String, Object>>) repertoire.get("pictures");
    }

    private Map<String, Object> bookPicture(int id) {
        return books.stream().flatMap(b -> repertoires(b).stream()).flatMap(rep -> pictures(rep).stream())
                .filter(p -> num(p.get("pianoPictureId")) == id).findFirst().orElse(null);
    }

    // ---- lesson preparation: a lesson's songs are its pictures grouped by role and repertoire; a
    // book picture's repertoire is the book's, a local song carries its own (folderType 1: the
    // student's own folder, 2: the teacher's side).

    private Object[] lessonPrepare(Map<String, Object> s, StandInServer.Request r) {
        Map<String, Object> l = lesson(s, r.num("lessonId"));
        if (l == null) {
            return refuse("没有这节课");
        }
        Map<String, Object> last = myLessons(s).stream().filter(x -> (long) x.get("startMs") < (long) l.get("startMs"))
                .reduce((a, b) -> b).orElse(null);
        int lastId = last == null ? 0 : num(last.get("lessonId"));
        Map<String, Object> info = lessonJson(l);
        info.put("lesName", l.get("lesSubject"));
        info.put("lesStartTime", l.get("startMs"));
        List<Object> songs = new ArrayList<>();
        for (String role : new String[]{"seller", "teacher", "student"}) {
            songs.addAll(songsOf(num(l.get("lessonId")), role));
        }
        return ok(map("lessonInfo", info, "musicScore", songs, "lastLessonId", lastId,
                "enableUseLast", lastId != 0 && !songsOf(lastId, null).isEmpty(),
                "studentRemark", remarks.getOrDefault(num(l.get("lessonId")), ""),
                "haveLessonReport", reports.stream().anyMatch(x -> num(x.get("lessonId")) == num(l.get("lessonId")))));
    }

    /** The songs of a lesson, of one role (all roles when null), in the order of their pictures. */
    private List<Map<String, Object>> songsOf(int lessonId, String role) {
        Map<String, Map<String, Object>> songs = new LinkedHashMap<>();
        for (Map<String, Object> p : lessonPictures) {
            if (num(p.get("lessonId")) != lessonId || (role != null && !role.equals(p.get("role")))) {
                continue;
            }
            Map<String, Object> song = songs.computeIfAbsent(p.get("role") + "|" + repertoireOf(p).get("pianoRepertoireId"), k -> {
                Map<String, Object> j = new LinkedHashMap<>(repertoireOf(p));
                j.put("role", p.get("role"));
                j.put("folderType", "student".equals(p.get("role")) ? 1 : 2);
                j.put("pianoPictureInfoList", new ArrayList<>());
                return j;
            });
            @SuppressWarnings("unchecked")
            List<Object> pics = (List<Object>) song.get("pianoPictureInfoList");
            pics.add(map("id", p.get("id"), "pianoPictureId", p.get("pianoPictureId"), "lesHash", p.get("lesHash"), "imageIndex", p.get("imageIndex")));
        }
        return new ArrayList<>(songs.values());
    }

    /** The repertoire of a lesson picture: its book's, or the one the student uploaded. */
    private Map<String, Object> repertoireOf(Map<String, Object> picture) {
        if (picture.get("repertoireName") != null) {
            return map("pianoRepertoireId", picture.get("repertoireId"), "pianoRepertoireName", picture.get("repertoireName"),
                    "pianoBookName", picture.get("bookName"));
        }
        for (Map<String, Object> b : books) {
            for (Map<String, Object> rep : repertoires(b)) {
                if (pictures(rep).stream().anyMatch(x -> num(x.get("pianoPictureId")) == num(picture.get("pianoPictureId")))) {
                    return map("pianoRepertoireId", rep.get("pianoRepertoireId"), "pianoRepertoireName", rep.get("pianoRepertoireName"),
                            "pianoBookName", b.get("pianoBookName"));
                }
            }
        }
        return map("pianoRepertoireId", 0, "pianoRepertoireName", "", "pianoBookName", "");
    }

    private Object[] lastUsedSongs(Map<String, Object> s, StandInServer.Request r) {
        if (lesson(s, r.num("lastLessonId")) == null) {
            return refuse("没有这节课");
        }
        return ok(map("seller", songsOf(r.num("lastLessonId"), "seller"), "student", songsOf(r.num("lastLessonId"), "student"),
                "teacher", songsOf(r.num("lastLessonId"), "teacher")));
    }

    private Object[] usePartOfLast(Map<String, Object> s, StandInServer.Request r) {
        Map<String, Object> l = lesson(s, r.num("lessonId"));
        if (l == null || !l.get("lessonUid").equals(r.str("lessonUid"))) {
            return refuse("没有这节课");
        }
        List<Map<String, Object>> chosen = new ArrayList<>();
        for (String role : new String[]{"seller", "student", "teacher"}) {
            List<Object> ids = r.list(role + "PianoPictureIdList");
            for (Object id : ids == null ? List.of() : ids) {
                Map<String, Object> p = myPicture(s, num(id), role);
                if (p == null || num(p.get("lessonId")) == num(l.get("lessonId"))) {
                    return refuse("没有这张曲谱");
                }
                chosen.add(p);
            }
        }
        if (chosen.isEmpty()) {
            return refuse("没有选择曲谱");
        }
        for (Map<String, Object> p : chosen) {
            Map<String, Object> copy = new LinkedHashMap<>(p);
            copy.put("id", nextPictureId++);
            copy.put("lessonId", l.get("lessonId"));
            lessonPictures.add(copy);
        }
        return ok(null);
    }

    /** Keeps the uploaded files as slides of their own; answers where each lies. */
    private Object[] uploadLocalPictures(Map<String, Object> s, StandInServer.Request r) {
        Object files = r.body.get("files");
        List<Object> parts = files instanceof List ? r.list("files") : files == null ? List.of() : List.of(files);
        if (parts.isEmpty()) {
            return refuse("没有图片");
        }
        String hash = "local-" + s.get("stuId") + "-" + UUID.randomUUID();
        List<Object> placed = new ArrayList<>();
        int index = 1;
        for (Object part : parts) {
            write("slides/" + hash + "/slide-" + index + ".png", ((Multipart.FilePart) part).data);
            placed.add(map("lesHash", hash, "imageIndex", String.valueOf(index++), "ratio", "1"));
        }
        return ok(placed);
    }

    private Object[] addPicturesToSong(Map<String, Object> s, StandInServer.Request r) {
        Map<String, Object> l = lesson(s, r.num("lessonId"));
        if (l == null || !l.get("lessonUid").equals(r.str("lessonUid"))) {
            return refuse("没有这节课");
        }
        String role = r.num("folderType") == 1 ? "student" : "teacher";
        Map<String, Object> song = songsOf(num(l.get("lessonId")), role).stream()
                .filter(x -> num(x.get("pianoRepertoireId")) == r.num("repertoireId")).findFirst().orElse(null);
        List<Object> pictures = r.list("pictureList");
        if (song == null || pictures == null || pictures.isEmpty()) {
            return refuse(song == null ? "没有这首曲目" : "没有图片");
        }
        for (Object o : pictures) {
            Map<?, ?> pic = (Map<?, ?>) o;
            lessonPictures.add(map("id", nextPictureId++, "lessonId", l.get("lessonId"), "role", role, "pianoPictureId", 0,
                    "lesHash", pic.get("lesHash"), "imageIndex", num(pic.get("imageIndex")), "repertoireId", song.get("pianoRepertoireId"),
                    "repertoireName", song.get("pianoRepertoireName"), "bookName", song.get("pianoBookName")));
        }
        return ok(null);
    }

    private Object[] addLocalSongs(Map<String, Object> s, StandInServer.Request r) {
        Map<String, Object> l = lesson(s, r.num("lessonId"));
        if (l == null || !l.get("lessonUid").equals(r.str("lessonUid"))) {
            return refuse("没有这节课");
        }
        List<Object> songs = r.list("repertoireList");
        if (songs == null || songs.isEmpty()) {
            return refuse("没有曲目");
        }
        for (Object o : songs) {
            Map<?, ?> song = (Map<?, ?>) o;
            List<?> pictures = (List<?>) song.get("pictureList");
            if (song.get("repertoireName") == null || "".equals(song.get("repertoireName")) || pictures == null || pictures.isEmpty()) {
                return refuse("曲目需要名称和图片");
            }
        }
        for (Object o : songs) {
            Map<?, ?> song = (Map<?, ?>) o;
            int repertoireId = nextPictureId++;
            for (Object p : (List<?>) song.get("pictureList")) {
                Map<?, ?> pic = (Map<?, ?>) p;
                lessonPictures.add(map("id", nextPictureId++, "lessonId", l.get("lessonId"), "role", "student", "pianoPictureId", 0,
                        "lesHash", pic.get("lesHash"), "imageIndex", num(pic.get("imageIndex")), "repertoireId", repertoireId,
                        "repertoireName", song.get("repertoireName"), "bookName", "自主上传"));
            }
        }
        return ok(null);
    }

    private Object[] deleteSongPictures(Map<String, Object> s, StandInServer.Request r) {
        Map<String, Object> l = lesson(s, r.num("lessonId"));
        List<Object> ids = r.list("idList");
        if (l == null || ids == null || ids.isEmpty()) {
            return refuse(l == null ? "没有这节课" : "没有选择图片");
        }
        for (Object id : ids) {
            Map<String, Object> p = myPicture(s, num(id), r.str("role"));
            if (p == null || num(p.get("lessonId")) != num(l.get("lessonId"))) {
                return refuse("没有这张曲谱");
            }
        }
        lessonPictures.removeIf(p -> num(p.get("lessonId")) == num(l.get("lessonId")) && ids.stream().anyMatch(id -> num(id) == num(p.get("id"))));
        return ok(null);
    }

    private Object[] deleteSong(Map<String, Object> s, StandInServer.Request r) {
        Map<String, Object> l = lesson(s, r.num("lessonId"));
        if (l == null || !l.get("lessonUid").equals(r.str("lessonUid"))) {
            return refuse("没有这节课");
        }
        String role = r.num("folderType") == 1 ? "student" : "teacher";
        boolean removed = lessonPictures.removeIf(p -> num(p.get("lessonId")) == num(l.get("lessonId")) && role.equals(p.get("role"))
                && num(repertoireOf(p).get("pianoRepertoireId")) == r.num("repertoireId"));
        return removed ? ok(null) : refuse("没有这首曲目");
    }

    // ---- app version

    @SuppressWarnings("unchecked")
    private Object[] checkUpdate() {
        Map<String, Object> v = new LinkedHashMap<>((Map<String, Object>) seed.get("appVersion"));
        v.put("apkUrl", url(v.get("apkUrl")));
        return ok(v);
    }

    // ---- helpers

    private Map<String, Object> student(String key, Object value) {
        return value == null ? null : students.stream().filter(s -> value.equals(s.get(key))).findFirst().orElse(null);
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> teacher(Object id) {
        return ((List<Map<String, Object>>) seed.get("teachers")).stream().filter(t -> t.get("teacherId").equals(id)).findFirst().get();
    }

    private Map<String, Object> lessonById(int id) {
        return lessons.stream().filter(l -> num(l.get("lessonId")) == id).findFirst().orElse(null);
    }

    /** The lesson, if it is one of this student's. */
    private Map<String, Object> lesson(Map<String, Object> s, int id) {
        Map<String, Object> l = lessonById(id);
        return l != null && s.get("stuId").equals(l.get("stuId")) ? l : null;
    }

    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> maps(String key) {
        return new ArrayList<>((List<Map<String, Object>>) seed.get(key));
    }

    private String url(Object path) {
        return path == null ? null : base + path;
    }

    private void write(String path, byte[] data) {
        try {
            Path file = files.resolve(path);
            Files.createDirectories(file.getParent());
            Files.write(file, data);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    static String digest(String text) {
        try {
            return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static int num(Object o) {
        return o == null ? 0 : o instanceof Number ? ((Number) o).intValue() : Integer.parseInt(o.toString());
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    private static Object[] ok(Object data) {
        return new Object[]{0, "ok", data};
    }

    private static Object[] refuse(String msg) {
        return new Object[]{1, msg, null};
    }
}
