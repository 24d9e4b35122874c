/*
 * Holds one category's id, title and description, which are set only in the constructor and then
 * read through getters. JsonUtils fills it from the data file.
 */
package com.example.item;

/**
 * One news category as the category list shows it.
 */
public class ItemCategory {

    private String CatNewsId, CatNewsTitle, CatNewsDesc;

    public ItemCategory(String catNewsId, String catNewsTitle, String catNewsDesc) {
        this.CatNewsId = catNewsId;
        this.CatNewsTitle = catNewsTitle;
        this.CatNewsDesc = catNewsDesc;
    }

    public String getCatNewsId() {
        return CatNewsId;
    }

    public String getCatNewsTitle() {
        return CatNewsTitle;
    }

    public String getCatNewsDesc() {
        return CatNewsDesc;
    }
}
