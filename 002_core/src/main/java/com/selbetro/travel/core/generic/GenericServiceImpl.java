/*
 * Implements the name-keyed CRUD operations by asking GenericRepositoryManager for the repository
 * and entity class registered under a name. Every query first builds conditions from the current
 * request for that entity class through QdslPredicteService. It then ANDs in the caller's
 * predicate before calling the repository. Saving parses the JSON body twice: once into the entity
 * class, and once as a tree to learn which top-level keys were sent, so EntityFillUtils can tell
 * sent fields from absent ones.
 */
package com.selbetro.travel.core.generic;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.querydsl.core.BooleanBuilder;
import com.querydsl.core.types.Predicate;
import com.selbetro.travel.core.domain.BaseEntity;
import com.selbetro.travel.core.repository.GenericRepository;
import com.selbetro.travel.core.repository.GenericRepositoryManager;
import com.selbetro.travel.core.web.EntityFillUtils;
import com.selbetro.travel.core.web.QdslPredicteService;

import java.util.List;
import java.util.Map;
import java.util.Spliterator;
import java.util.Spliterators;
import java.util.stream.Collectors;
import java.util.stream.StreamSupport;

import lombok.SneakyThrows;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.data.domain.Sort;
import org.springframework.data.util.ClassTypeInformation;
import org.springframework.data.util.TypeInformation;
import org.springframework.stereotype.Service;

@Service
public class GenericServiceImpl implements GenericService {
    private final GenericRepositoryManager repositories;
    private final ObjectMapper objectMapper;
    private final QdslPredicteService predicteService;

    @Autowired
    public GenericServiceImpl(GenericRepositoryManager repositories, ObjectMapper objectMapper, QdslPredicteService predicteService) {
        this.repositories = repositories;
        this.objectMapper = objectMapper;
        this.predicteService = predicteService;
    }

    /**
     * 完成基本的查询任务，欲进行复杂查询请注入对应的实体的 QuerydslPredicateExecutor 之后再进行处理
     */
    @SuppressWarnings("unchecked")
    @Override
    public Page<?> query(String entityName, Predicate predicate, Pageable pageable) {
        // Request-derived conditions come first; the caller's predicate only narrows them further.
        BooleanBuilder builder = getPredicate(entityName);
        return repositories.repository(entityName)
                           .findAll(builder.and(predicate),pageable);
    }

    @SuppressWarnings("unchecked")
    @Override
    public List<?> query(String entityName, Predicate predicate, Sort sort) {
        BooleanBuilder builder = getPredicate(entityName);
        // The cast relies on the repository returning a List from the sorted findAll.
        return (List<?>) repositories.repository(entityName)
                                     .findAll(builder.and(predicate), sort);
    }

    @SuppressWarnings("unchecked")
    @Override
    public List<?> query(String entityName, Predicate predicate) {
        BooleanBuilder builder = getPredicate(entityName);
        return (List<?>) repositories.repository(entityName)
                                     .findAll(builder.and(predicate));
    }

    /**
     * Derives equality conditions and extra conditions from the current request for the entity
     * class found by name, joined with AND.
     */
    private BooleanBuilder getPredicate(String entityName) {
        TypeInformation<?> domainType = ClassTypeInformation.from(repositories.entityType(entityName));
        BooleanBuilder builder = new BooleanBuilder();
        builder.and(predicteService.createEqPredicateFromRequest(domainType))
               .and(predicteService.createExtraPredicateFromRequest(domainType));
        return builder;
    }

    @Override
    public Object selectById(String entityName, Long id) {
        return repositories.repository(entityName).findOne(id);
    }

    @Override
    public void deleteById(String entityName, Long id) {
        repositories.repository(entityName).delete(id);
    }

    @Override
    public void deleteByIds(String entityName, List<Long> ids) {
        GenericRepository repository = repositories.repository(entityName);
        // Loads the entities first so they can be removed in one batch delete instead of one
        // delete per id.
        List<?> entities = repository.findAll(ids);
        repository.deleteInBatch(entities);
    }

    /**
     * Checked exceptions from JSON parsing propagate unchanged without being declared.
     */
    @SneakyThrows
    @Override
    public Object save(String entity, String jsonOfEntity) {

        /*
         * 需要将json中的各个未填写的字段填充为null
         */
        BaseEntity entityObj = (BaseEntity) objectMapper.readValue(jsonOfEntity, repositories.entityType(entity));

        // Collects only the top-level keys of the JSON object, in order; for
        // {"id":3,"name":"Rome"} the list is [id, name], and nested objects add no keys.
        List<String> field = StreamSupport.stream(Spliterators.spliteratorUnknownSize(objectMapper.readTree(jsonOfEntity)
                                                                                                  .fields(),
                                                                                      Spliterator.NONNULL),
                                                  false)
                                          .map(Map.Entry::getKey)
                                          .collect(Collectors.toList());

        // EntityFillUtils receives the parsed object and the sent keys; the entity class must
        // extend BaseEntity for the earlier cast to succeed.
        BaseEntity filledEntity = EntityFillUtils.fillIfNecessary(entityObj, field);

        // The repository is the same one whose entity type was used to parse the JSON.
        GenericRepository repository = repositories.repository(entity);
        return repository.save(filledEntity);
    }
}
