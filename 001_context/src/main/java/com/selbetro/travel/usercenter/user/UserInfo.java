/*
 * Mutable user record whose only data is the username, exposed through the core UserInfo
 * interface.
 */
package com.selbetro.travel.usercenter.user;

/**
 * 用户中心的用户信息，保存在 CloudContext 中。
 */
public class UserInfo implements com.selbetro.travel.core.userinfo.UserInfo {

    private String username;

    @Override
    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
