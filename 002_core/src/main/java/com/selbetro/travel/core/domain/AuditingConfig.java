/*
 * Turns on JPA auditing and, unless another AuditorAware bean exists, takes the auditor name from
 * the current user of AppContext.
 */
package com.selbetro.travel.core.domain;

import com.selbetro.travel.core.context.AppContext;

import org.springframework.boot.autoconfigure.condition.ConditionalOnMissingBean;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.data.domain.AuditorAware;
import org.springframework.data.jpa.repository.config.EnableJpaAuditing;

/**
 * 审计功能配置
 */
@Configuration
@EnableJpaAuditing
public class AuditingConfig {
    @Bean
    @ConditionalOnMissingBean(AuditorAware.class)
    AuditorAware<String> auditorProvider(AppContext appContext) {
        // Read at each audited save, so it reflects the user at that moment.
        return () -> appContext.currentUser().getUsername();
    }
}
