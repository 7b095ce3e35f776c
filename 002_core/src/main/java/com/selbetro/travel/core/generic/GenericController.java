/*
 * Exposes REST endpoints under generic/{entity} that pass the entity name from the path to
 * GenericService for paged query, sorted listing, delete by id and save from raw JSON. Filtering
 * is not passed in here: each query hands over an empty BooleanBuilder, and the service adds
 * conditions built from the current request's parameters.
 */
package com.selbetro.travel.core.generic;

import com.querydsl.core.BooleanBuilder;
import com.selbetro.travel.core.util.SortHelper;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.data.domain.Sort;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 可以对任意实体提供简单CRUD服务的Controller
 * <p>
 * 注意： 该Controller包含的功能不应该直接在正式环境中使用，请尽量用业务Controller的方式将对应的实体功能暴露出来
 */
@RestController
@RequestMapping("generic/{entity}")
public class GenericController {

    private static final Logger log = LoggerFactory.getLogger(GenericController.class);
    private final GenericService genericService;

    @Autowired
    public GenericController(GenericService genericService) {
        this.genericService = genericService;
    }

    /**
     * 根据请求参数进行动态查询，需要携带分页、排序信息
     */
    @GetMapping("query")
    public Page<?> query(@PathVariable String entity, Pageable pageable) {
        // Spring Data resolves the Pageable from the page, size and sort request parameters.
        return genericService.query(entity, new BooleanBuilder(), pageable);
    }

    /**
     * 根据请求参数进行动态查询，无需携带分页信息，但是可以携带排序信息
     */
    @GetMapping("list")
    public List<?> list(@PathVariable String entity, @RequestParam(name = "sort", defaultValue = "id") String[] sortParamter) {
        // Without a sort parameter the list is ordered by id; SortHelper parses each value using a
        // comma as the separator.
        Sort sort = SortHelper.parseParameterIntoSort(sortParamter, ",");
        return genericService.query(entity, new BooleanBuilder(), sort);
    }

    @DeleteMapping("{id}")
    public void delete(@PathVariable String entity, @PathVariable Long id) {
        genericService.deleteById(entity, id);
    }

    /**
     * 传入表单的json字符串即可
     * 
     * json格式需要和实体匹配
     */
    @PostMapping("save")
    public Object save(@PathVariable String entity, @RequestBody String jsonOfEntity) {
        // The body is passed on unparsed; the service maps it to the entity class registered for
        // this name and returns the saved result.
        return genericService.save(entity, jsonOfEntity);
    }
}
