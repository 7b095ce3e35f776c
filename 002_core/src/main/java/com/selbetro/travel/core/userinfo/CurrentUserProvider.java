package com.selbetro.travel.core.userinfo;

/**
 * 当前登陆用户提供者。
 *
 * 该接口接受泛型可以兼容各种系统定义的具体用户，使Service层免于繁杂的类型转换，
 * 所以可用于 Repository 实体 Auditor 和 Service 层记录日志。
 * <p>
 * 注意：此接口不负责身份识别工作，而仅仅从身份上下文中返回当前用户对象。
 */
public interface CurrentUserProvider {
    /**
     * 获得当前登陆用户。
     * @param <T> 泛型方法，返回值是 UserInfo 的具体实现类，依据实际系统定义。
     * @return 当前登陆用户；null 表示：没有登陆用户，或当前的访问不是在用户上下文中发起的。
     */
    public <T extends UserInfo> T currentUser();
}
