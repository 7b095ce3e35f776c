/*
 * Example REST endpoints. They offer a Querydsl-filtered series listing, an update taking an
 * @Autofilled body, and a login that stores the user in the CloudContext. whoami reads the user
 * back either directly or through a Feign call to this same application.
 */
package com.selbetro.travel.example;

import com.querydsl.core.types.Predicate;
import com.selbetro.travel.cloud.context.CloudContext;
import com.selbetro.travel.core.context.AppContext;
import com.selbetro.travel.core.web.Autofilled;
import com.selbetro.travel.usercenter.user.UserInfo;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.querydsl.binding.QuerydslPredicate;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class ExampleController {

    @Autowired
    private SeriesRepository seriesRepository;
    @Autowired
    private CloudContext cloudContext;
    @Autowired
    private AppContext appContext;
    @Autowired
    private WhoamiClient whoamiClient;

    @GetMapping("/series")
    public Iterable<Series> series(@QuerydslPredicate(root = Series.class) Predicate predicate) {
        return seriesRepository.findAll(predicate);
    }

    @PutMapping("/series")
    public Series update(@Autofilled @RequestBody Series series) {
        return seriesRepository.save(series);
    }

    /**
     * What a login service of the platform does once it knows the user.
     */
    @PostMapping("/login")
    public void login(@RequestParam String username) {
        UserInfo user = new UserInfo();
        user.setUsername(username);
        // Stored under the context id of the current request, so later requests with the same
        // session cookie see this user.
        cloudContext.setCurrentUser(user);
    }

    @GetMapping("/whoami")
    public String whoami() {
        return appContext.currentUser().getUsername();
    }

    @GetMapping("/feign/whoami")
    public String feignWhoami() {
        return whoamiClient.whoami();
    }
}
