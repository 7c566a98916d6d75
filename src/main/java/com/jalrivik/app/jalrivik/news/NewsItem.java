/*
 * Holds one news row's id, title, description and image name as strings, each null until its
 * setter runs; it builds no picture URL and getImage returns the image text unchanged.
 */
package com.jalrivik.app.jalrivik.news;

/**
 * One news entry as read from getNews.php.
 */
public class NewsItem {

    private String newsId, newsTitle, newsDescription, image;

    public String getNewsId() {
        return newsId;
    }

    public void setNewsId(String newsId) {
        this.newsId = newsId;
    }

    public String getNewsTitle() {
        return newsTitle;
    }

    public void setNewsTitle(String newsTitle) {
        this.newsTitle = newsTitle;
    }

    public String getNewsDescription() {
        return newsDescription;
    }

    public void setNewsDescription(String newsDescription) {
        this.newsDescription = newsDescription;
    }

    public String getImage() {
        return image;
    }

    public void setNewsImage(String image) {
        this.image = image;
    }
}
