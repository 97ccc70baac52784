/*
 * Holds search results as plain mutable data: two counters and an ArrayList of HitsBean entries,
 * each carrying view, download, comment, like and favorite counts, width and height pairs for the
 * image, webformat and preview variants, several URL and text strings, and a selection flag. Both
 * classes implement Serializable. Because HitsBean is a static nested class, its instances
 * serialize without an enclosing SearchBean, so the bean, its list and every entry can be written
 * out together. Each field starts at zero, false, an empty string or an empty list, so getters
 * read before any setter return those values rather than null.
 */
package com.sysalor.aichat.mvvm.model.bean.gallery;

import java.io.Serializable;
import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public final class SearchBean implements Serializable {
    /**
     * total and totalHits are separate ints with no check between them or against hits.size(), so
     * a caller cannot assume the list holds total entries. Both stay 0 until set.
     */
    private int total;
    private int totalHits;

    @NotNull
    private ArrayList<HitsBean> hits = new ArrayList<>();
    /**
     * One search hit. Every field has exactly one getter and one setter with no validation, so
     * zero, negative or mismatched values are stored as given.
     */
    public static final class HitsBean implements Serializable {

        private int id;
        private int views;
        private int downloads;
        private int comments;
        private int user_id;
        /**
         * The image, webformat and preview width and height pairs are stored apart from the URL
         * strings. Updating a URL through its setter leaves the sizes unchanged, and the sizes
         * stay 0 until set.
         */
        private int imageWidth;
        private int imageHeight;
        private int imageSize;
        private int webformatWidth;
        private int webformatHeight;
        private int previewWidth;
        private int previewHeight;
        private int likes;
        private int favorites;
        /**
         * Defaults to false. The getter is isSelect() and the setter is setSelect(), so only the
         * setter drops the is prefix.
         */
        private boolean isSelect;

        /**
         * Each String field starts as an empty string, so calling methods such as isEmpty() on a
         * fresh HitsBean does not throw. Passing null to a setter would remove that guarantee.
         */
        @NotNull
        private String largeImageURL = "";

        @NotNull
        private String pageURL = "";

        @NotNull
        private String webformatURL = "";

        @NotNull
        private String type = "";

        @NotNull
        private String tags = "";

        @NotNull
        private String user = "";

        @NotNull
        private String userImageURL = "";

        @NotNull
        private String previewURL = "";

        public final int getComments() {
            return comments;
        }

        public final int getDownloads() {
            return downloads;
        }

        public final int getFavorites() {
            return favorites;
        }

        public final int getId() {
            return id;
        }

        public final int getImageHeight() {
            return imageHeight;
        }

        public final int getImageSize() {
            return imageSize;
        }

        public final int getImageWidth() {
            return imageWidth;
        }

        @NotNull
        public final String getLargeImageURL() {
            return largeImageURL;
        }

        public final int getLikes() {
            return likes;
        }

        @NotNull
        public final String getPageURL() {
            return pageURL;
        }

        public final int getPreviewHeight() {
            return previewHeight;
        }

        @NotNull
        public final String getPreviewURL() {
            return previewURL;
        }

        public final int getPreviewWidth() {
            return previewWidth;
        }

        @NotNull
        public final String getTags() {
            return tags;
        }

        @NotNull
        public final String getType() {
            return type;
        }

        @NotNull
        public final String getUser() {
            return user;
        }

        @NotNull
        public final String getUserImageURL() {
            return userImageURL;
        }

        public final int getUser_id() {
            return user_id;
        }

        public final int getViews() {
            return views;
        }

        public final int getWebformatHeight() {
            return webformatHeight;
        }

        @NotNull
        public final String getWebformatURL() {
            return webformatURL;
        }

        public final int getWebformatWidth() {
            return webformatWidth;
        }

        public final boolean isSelect() {
            return isSelect;
        }

        public final void setComments(int comments) {
            this.comments = comments;
        }

        public final void setDownloads(int downloads) {
            this.downloads = downloads;
        }

        public final void setFavorites(int favorites) {
            this.favorites = favorites;
        }

        public final void setId(int id) {
            this.id = id;
        }

        public final void setImageHeight(int imageHeight) {
            this.imageHeight = imageHeight;
        }

        public final void setImageSize(int imageSize) {
            this.imageSize = imageSize;
        }

        public final void setImageWidth(int imageWidth) {
            this.imageWidth = imageWidth;
        }

        public final void setLargeImageURL(@NotNull String largeImageURL) {
            this.largeImageURL = largeImageURL;
        }

        public final void setLikes(int likes) {
            this.likes = likes;
        }

        public final void setPageURL(@NotNull String pageURL) {
            this.pageURL = pageURL;
        }

        public final void setPreviewHeight(int previewHeight) {
            this.previewHeight = previewHeight;
        }

        public final void setPreviewURL(@NotNull String previewURL) {
            this.previewURL = previewURL;
        }

        public final void setPreviewWidth(int previewWidth) {
            this.previewWidth = previewWidth;
        }

        public final void setSelect(boolean isSelect) {
            this.isSelect = isSelect;
        }

        public final void setTags(@NotNull String tags) {
            this.tags = tags;
        }

        public final void setType(@NotNull String type) {
            this.type = type;
        }

        public final void setUser(@NotNull String user) {
            this.user = user;
        }

        public final void setUserImageURL(@NotNull String userImageURL) {
            this.userImageURL = userImageURL;
        }

        public final void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public final void setViews(int views) {
            this.views = views;
        }

        public final void setWebformatHeight(int webformatHeight) {
            this.webformatHeight = webformatHeight;
        }

        public final void setWebformatURL(@NotNull String webformatURL) {
            this.webformatURL = webformatURL;
        }

        public final void setWebformatWidth(int webformatWidth) {
            this.webformatWidth = webformatWidth;
        }
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing through it changes this
     * bean.
     */
    @NotNull
    public final ArrayList<HitsBean> getHits() {
        return hits;
    }

    public final int getTotal() {
        return total;
    }

    public final int getTotalHits() {
        return totalHits;
    }

    /**
     * Keeps the caller's list by reference, so later changes to that list show through getHits().
     */
    public final void setHits(@NotNull ArrayList<HitsBean> hits) {
        this.hits = hits;
    }

    public final void setTotal(int total) {
        this.total = total;
    }

    public final void setTotalHits(int totalHits) {
        this.totalHits = totalHits;
    }
}
