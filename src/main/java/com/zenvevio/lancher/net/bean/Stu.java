package com.zenvevio.lancher.net.bean;

/**
 * 学生账号: empty mobile when the number is not registered yet.
 */
public class Stu {

    /**
     * Test with TextUtils.isEmpty. An absent field is null, and an unregistered number is empty.
     */
    private String mobile;
    private int studentType;
    private String firstName;
    private String avatar;

    public String getMobile() {
        return mobile;
    }

    public int getStudentType() {
        return studentType;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getAvatar() {
        return avatar;
    }
}
