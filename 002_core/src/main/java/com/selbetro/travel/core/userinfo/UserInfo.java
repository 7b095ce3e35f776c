package com.selbetro.travel.core.userinfo;

/**
 * 用户信息接口。
 *
 * 该接口使得框架代码可以通过 CurrentUserProvider 获取当前用户的一些统一的，常用的属性，
 * 免于繁杂的类型转换，所以可用于 Repository 实体 Auditor 和 Service 层记录日志。
 */
public interface UserInfo {

    /**
     * The one user property that framework code can read without a cast.
     */
    public String getUsername();
}
