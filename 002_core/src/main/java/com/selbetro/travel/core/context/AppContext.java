package com.selbetro.travel.core.context;

import com.selbetro.travel.core.userinfo.UserInfo;

/**
 * 应用程序上下文对象封装，可以通过这个对象获取想要了解到的一些上下文、应用程序级别属性信息
 */
public interface AppContext {
    <T extends UserInfo> T currentUser();

    /**
     * 设置上下文的属性
     * 
     * @param name 属性名字
     * @param object 属性值
     */
    void setAttribute(String name, Object object);

    /**
     * 获取上下文的属性
     * 
     * @param name 属性名字
     * @return 属性值
     */
    <T> T getAttribute(String name);

}
