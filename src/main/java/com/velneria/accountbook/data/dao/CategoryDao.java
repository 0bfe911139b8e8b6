/*
 * Declares category persistence as abstract methods, so a concrete subclass supplies the queries.
 * Reads come as direct calls returning a Category, a list or a count, and as LiveData methods for
 * observers, including a total keyed by category id and an int type. Writes cover a single insert
 * returning a long, bulk update, and deletion by entity, id, array, list or everything.
 */
package com.velneria.accountbook.data.dao;

import androidx.lifecycle.LiveData;

import com.velneria.accountbook.model.DatabaseEntity.Category;

import java.util.List;

public abstract class CategoryDao {

    public abstract LiveData<Category> observeById(Long id);

    public abstract Category findById(Long id);

    public abstract Category findByName(String name);

    public abstract Category findFirstByName(String name);

    public abstract List<Category> getAll();

    public abstract LiveData<List<Category>> observeAll();

    public abstract LiveData<List<Category>> observeAllList();

    public abstract LiveData<List<Category>> observeList();

    public abstract LiveData<Integer> observeCount();
    
    public abstract int count();

    public abstract long insert(Category category);

    public abstract void updateAll(List<? extends Category> categories);

    public abstract void delete(Category category);

    public abstract void deleteById(Long id);

    public abstract void delete(Category... categories);

    public abstract void deleteList(List<? extends Category> categories);

    public abstract void deleteAll();

    public abstract LiveData<Double> observeTotal(Long categoryId, int type);
}
