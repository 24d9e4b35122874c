/*
 * Holds one article as eight strings that are set only in the constructor and then read through
 * getters. JsonUtils builds it from the data file, and the adapters and DatabaseHelper read it.
 */
package com.example.item;

/**
 * One article. The type is "image" or "video"; a video article carries its YouTube video id.
 */
public class ItemLatestNews {

    private String NewsId, NewsTitle, NewsDesc, NewsImage, NewsDate, NewsView, NewsType, NewsVideoId;

    /**
     * All eight parameters are strings, so swapping two of them still compiles. JsonUtils passes
     * them in the order id, title, desc, image, date, view, type, videoid.
     */
    public ItemLatestNews(String newsId, String newsTitle, String newsDesc, String newsImage,
                          String newsDate, String newsView, String newsType, String newsVideoId) {
        this.NewsId = newsId;
        this.NewsTitle = newsTitle;
        this.NewsDesc = newsDesc;
        this.NewsImage = newsImage;
        this.NewsDate = newsDate;
        this.NewsView = newsView;
        this.NewsType = newsType;
        this.NewsVideoId = newsVideoId;
    }

    public String getNewsId() {
        return NewsId;
    }

    public String getNewsTitle() {
        return NewsTitle;
    }

    public String getNewsDesc() {
        return NewsDesc;
    }

    public String getNewsImage() {
        return NewsImage;
    }

    public String getNewsDate() {
        return NewsDate;
    }

    /**
     * The view count is kept as text, and the tests expect a row to show "40" exactly as given.
     */
    public String getNewsView() {
        return NewsView;
    }

    public String getNewsType() {
        return NewsType;
    }

    public String getNewsVideoId() {
        return NewsVideoId;
    }
}
