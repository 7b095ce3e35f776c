/*
 * Runs the example application on a real port and drives it over HTTP. It covers the generic save,
 * query, list and delete endpoints under /generic/{entity}, filtering by fetchProperties, and the
 * Autofilled update. It also follows a login through the /api gateway prefix and a Feign call. The
 * tests share one database that is not cleared between them, so each test filters its rows by its
 * own codes or names. genericService is also called directly for lookups and deletes by id.
 */
package com.selbetro.travel.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.selbetro.travel.core.exception.InnerException;
import com.selbetro.travel.core.generic.GenericService;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.context.SpringBootTest.WebEnvironment;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.test.context.junit4.SpringRunner;
import org.springframework.util.SocketUtils;

/**
 * Each job through the running application. Redis must answer on localhost:6379.
 */
@RunWith(SpringRunner.class)
@SpringBootTest(webEnvironment = WebEnvironment.DEFINED_PORT, properties = "spring.data.web.pageable.default-page-size=2")
public class ExampleApplicationTest {

    static {
        // A free port of its own, which the gateway route and the Feign client also read.
        System.setProperty("server.port", String.valueOf(SocketUtils.findAvailableTcpPort()));
    }

    @Autowired
    private TestRestTemplate rest;
    @Autowired
    private GenericService genericService;

    /**
     * Posts JSON to the generic save endpoint and returns the saved entity as the server wrote it,
     * including id, version and audit fields.
     */
    private JsonNode save(String entity, String json) {
        return post("/generic/" + entity + "/save", json, new HttpHeaders());
    }

    private JsonNode post(String path, String json, HttpHeaders headers) {
        // Sets the JSON content type on the caller's headers, so a cookie already in them travels
        // with the post.
        headers.setContentType(MediaType.APPLICATION_JSON);
        return rest.postForObject(path, new HttpEntity<>(json, headers), JsonNode.class);
    }

    private JsonNode get(String url, Object... variables) {
        return rest.getForObject(url, JsonNode.class, variables);
    }

    /**
     * Joins the name of each element with spaces; an empty array gives an empty string.
     */
    private String names(JsonNode entities) {
        StringBuilder names = new StringBuilder();
        entities.forEach(e -> names.append(e.get("name").asText()).append(' '));
        return names.toString().trim();
    }

    @Test
    public void saveInsertsWithAuditAndUpdateKeepsUnsentProperties() {
        // No login has happened, so the auditor is anonymous.
        JsonNode brand = save("brand", "{\"name\":\"Saved\",\"code\":\"SV\"}");
        assertEquals("anonymous", brand.get("createBy").asText());
        assertTrue(brand.get("createDate").asText().matches("\\d{4}-\\d\\d-\\d\\dT.+"));

        // The update sends only id, version 0 and name, so code and createDate must survive from
        // the stored row.
        JsonNode updated = save("brand", "{\"id\":" + brand.get("id") + ",\"version\":0,\"name\":\"Renamed\"}");
        assertEquals("Renamed", updated.get("name").asText());
        assertEquals("SV", updated.get("code").asText());
        assertEquals(brand.get("createDate"), updated.get("createDate"));
    }

    @Test
    public void queryPagesByEqualityConditions() {
        Arrays.asList("Q1", "Q2", "Q3").forEach(n -> save("brand", "{\"name\":\"" + n + "\",\"code\":\"Q\"}"));
        // page is zero-based here: page 1 with size 2 holds only the third of three rows, Q3.
        JsonNode page = get("/generic/brand/query?code=Q&page=1&size=2");
        assertEquals(3, page.get("totalElements").asInt());
        assertEquals("Q3", names(page.get("content")));
        // Repeated name values become an in condition.
        assertEquals("Q1 Q3", names(get("/generic/brand/query?name=Q1&name=Q3").get("content")));
        // An empty name value adds no condition, so all three rows still match.
        assertEquals(3, get("/generic/brand/query?name=&code=Q").get("totalElements").asInt());
        // The test context sets spring.data.web.pageable.default-page-size.
        assertEquals(2, get("/generic/brand/query?code=Q").get("size").asInt());
    }

    @Test
    public void listSortsAndTakesExpressions() {
        JsonNode first = save("brand", "{\"name\":\"L1\",\"code\":\"L\"}");
        save("brand", "{\"name\":\"L2\",\"code\":\"L\"}");
        assertEquals("L2 L1", names(get("/generic/brand/list?code=L&sort=name,desc")));
        // Expressions go in as URI variables so that characters such as > are encoded. The id
        // bound leaves only L2, and every row was created after 2000.
        assertEquals("L2", names(get("/generic/brand/list?code=L&{id}&{date}", "id>" + first.get("id"), "createDate>2000-1-1")));
        // No row predates 2000, so the list is empty.
        assertEquals("", names(get("/generic/brand/list?code=L&{date}", "createDate<2000-1-1 0:0:0")));
    }

    @Test
    public void deleteRemovesTheRowAndRefusesAnUnknownId() {
        JsonNode brand = save("brand", "{\"name\":\"D1\",\"code\":\"D\"}");
        assertTrue(rest.exchange("/generic/brand/" + brand.get("id"), HttpMethod.DELETE, null, String.class).getStatusCode().is2xxSuccessful());
        assertEquals("", names(get("/generic/brand/list?code=D")));
        // Deleting an id that does not exist comes back as a server error.
        assertTrue(rest.exchange("/generic/brand/987654", HttpMethod.DELETE, null, String.class).getStatusCode().is5xxServerError());
    }

    private JsonNode saveSeries(String name, String code) {
        // Each series gets its own brand, referenced in the series body by id and version 0.
        JsonNode brand = save("brand", "{\"name\":\"" + name + "-brand\"}");
        return save("series", "{\"name\":\"" + name + "\",\"code\":\"" + code + "\",\"brand\":{\"id\":" + brand.get("id") + ",\"version\":0}}");
    }

    @Test
    public void fetchPropertiesChoosesTheWrittenProperties() {
        saveSeries("F1", "F");
        String filtered = "[{\"name\":\"F1\",\"brand\":{\"name\":\"F1-brand\"}}]";
        // The filter keeps only name and the brand's name, in that order, both for a list and for
        // the content of a query page.
        assertEquals(filtered, rest.getForObject("/generic/series/list?code=F&fetchProperties={f}", String.class, "name,brand[name]"));
        assertEquals(filtered, get("/generic/series/query?code=F&fetchProperties={f}", "name,brand[name]").get("content").toString());
        JsonNode series = get("/generic/series/list?code=F").get(0);
        assertEquals("F1", series.get("name").asText());
        // Without fetchProperties, the brand is not written at all.
        assertNull(series.get("brand"));
    }

    @Test
    public void seriesTakesLikeExpressions() {
        saveSeries("Kodiaq", "K");
        saveSeries("Karoq", "K");
        // Only Kodiaq contains dia; code=K alone would return both rows.
        assertEquals("Kodiaq", names(get("/series?code=K&{like}", "name like %dia%")));
    }

    @Test
    public void autofilledBodyKeepsTheStoredProperties() {
        JsonNode series = saveSeries("A1", "A");
        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(MediaType.APPLICATION_JSON);
        String body = "{\"id\":" + series.get("id") + ",\"version\":0,\"description\":\"changed\"}";
        // The body omits name and brand; the listing then shows them unchanged beside the new
        // description.
        rest.exchange("/series", HttpMethod.PUT, new HttpEntity<>(body, headers), String.class);
        assertEquals("[{\"name\":\"A1\",\"description\":\"changed\",\"brand\":{\"name\":\"A1-brand\"}}]",
            rest.getForObject("/generic/series/list?code=A&fetchProperties={f}", String.class, "name,description,brand[name]"));
    }

    @Test
    public void contextFollowsTheUserThroughGatewayAndFeign() {
        assertEquals("anonymous", rest.getForObject("/whoami", String.class));
        // Login sets the session cookie, and only its name=value part before the first semicolon
        // is sent back.
        String cookie = rest.postForEntity("/login?username=alice", null, String.class).getHeaders().getFirst(HttpHeaders.SET_COOKIE);
        HttpHeaders headers = new HttpHeaders();
        headers.add(HttpHeaders.COOKIE, cookie.split(";")[0]);
        // The user must be seen in four ways: directly, through the /api gateway route, through
        // Feign, and through the gateway to the Feign endpoint.
        for (String path : Arrays.asList("/whoami", "/api/whoami", "/feign/whoami", "/api/feign/whoami")) {
            assertEquals(path, "alice", rest.exchange(path, HttpMethod.GET, new HttpEntity<>(headers), String.class).getBody());
        }
        // Auditing through the gateway also records the logged-in user.
        assertEquals("alice", post("/api/generic/brand/save", "{\"name\":\"Gateway\"}", headers).get("createBy").asText());
    }

    @Test
    public void genericServiceSelectsAndDeletesByIds() {
        long first = save("brand", "{\"name\":\"G1\"}").get("id").asLong();
        long second = save("brand", "{\"name\":\"G2\"}").get("id").asLong();
        // Entity names are accepted regardless of case, as BRAND finds the Brand entity.
        assertEquals("G1", ((Brand) genericService.selectById("BRAND", first)).getName());
        genericService.deleteByIds("brand", Arrays.asList(first, second));
        // A deleted id yields null rather than an exception.
        assertNull(genericService.selectById("brand", second));
    }

    @Test(expected = InnerException.class)
    public void unknownEntityNameIsRefused() {
        // A name with no entity type raises InnerException.
        genericService.selectById("unknown", 1L);
    }
}
