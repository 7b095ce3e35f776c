/*
 * Enables component, JPA entity and repository scanning under com.selbetro.travel, and supplies
 * fallback AppContext and CurrentUserProvider beans that apply only when no other module defines
 * its own. The fallback AppContext asks the CurrentUserProvider for the current user. The fallback
 * provider answers with a fixed anonymous user, so auditing and other readers of the user get the
 * name "anonymous" until a real provider is registered.
 */
package com.selbetro.travel.core;

import com.selbetro.travel.core.context.AppContext;
import com.selbetro.travel.core.userinfo.CurrentUserProvider;
import com.selbetro.travel.core.userinfo.UserInfo;

import org.springframework.boot.autoconfigure.condition.ConditionalOnMissingBean;
import org.springframework.boot.autoconfigure.domain.EntityScan;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;
import org.springframework.data.jpa.repository.config.EnableJpaRepositories;

/**
 * TravelCore的自动装配类
 */
@Configuration

/*
 * 默认扫包路径
 */
@ComponentScan(value = "com.selbetro.travel")

/*
 * 定义默认的实体扫描路径
 */
@EntityScan(value = "com.selbetro.travel")

/*
 * 定义默认的repository扫描路径
 */
@EnableJpaRepositories(basePackages = "com.selbetro.travel")
public class TravelCoreAutoConfiguration {

    /**
     * 若子模块未提供 AppContext ，则提供一个默认实例
     */
    @Bean
    @ConditionalOnMissingBean(AppContext.class)
    AppContext appContext(CurrentUserProvider currentUserProvider)
    {
        // Attribute storage is left unimplemented here; only currentUser works without a
        // replacement bean.
        return new AppContext()
        {
            @Override
            public UserInfo currentUser()
            {
                return currentUserProvider.currentUser();
            }

            @Override
            public void setAttribute(String name, Object object)
            {
                throw new UnsupportedOperationException("不支持的操作，需要提供实现 AppContext 接口的 bean");
            }

            @Override
            public <T> T getAttribute(String name)
            {
                throw new UnsupportedOperationException("不支持的操作，需要提供实现 AppContext 接口的 bean");
            }
        };
    }

    @Bean
    @ConditionalOnMissingBean(CurrentUserProvider.class)
    CurrentUserProvider currentUserProvider()
    {
        return new CurrentUserProvider()
        {
            // One shared instance is returned on every call, and its single method yields the name
            // "anonymous".
            private UserInfo anonymous = () -> {
                return "anonymous";
            };

            @Override
            public <T extends UserInfo> T currentUser()
            {
                return (T) anonymous;
            }
        };
    }
}
