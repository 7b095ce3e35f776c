package com.selbetro.travel.example;

import org.springframework.cloud.netflix.feign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;

/**
 * Calls this same application, at the address of the setting example.self-url.
 */
@FeignClient(name = "self", url = "${example.self-url}")
public interface WhoamiClient {

    @GetMapping("/whoami")
    String whoami();
}
