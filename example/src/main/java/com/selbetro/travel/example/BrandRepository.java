/*
 * Generic CRUD and Querydsl repository for Brand, with no methods of its own.
 */
package com.selbetro.travel.example;

import com.selbetro.travel.core.repository.GenericRepository;

public interface BrandRepository extends GenericRepository<Brand> {
}
