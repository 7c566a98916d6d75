/*
 * Carries one event row as strings; EventList sets it and the getters hand the values back
 * unchanged. Begin, end, price and age keep the raw text of the row, and only the date arrives
 * already reformatted. getUrl turns the image field into the poster address.
 */
package com.jalrivik.app.jalrivik.eventlist;

import com.jalrivik.app.jalrivik.common.Constants;

/**
 * One event as read from getEvents.php; the date is kept as dd.MM.yyyy.
 */
public class EventItem {

    /**
     * All fields start null; fb_link, twitter_link and google_link hold the row's link text
     * unchanged.
     */
    private String id, name, date, begin, end, district, organizer, description, location, price, age, fb_link, twitter_link, google_link, image;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDate() {
        return date;
    }

    /**
     * Stores the text as given; EventList passes the result of Main.dateFormat, not the raw row
     * value.
     */
    public void setDate(String date) {
        this.date = date;
    }

    public String getBegin() {
        return begin;
    }

    public void setBegin(String begin) {
        this.begin = begin;
    }

    public String getEnd() {
        return end;
    }

    public void setEnd(String end) {
        this.end = end;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getOrganizer() {
        return organizer;
    }

    public void setOrganizer(String organizer) {
        this.organizer = organizer;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getFb_link() {
        return fb_link;
    }

    public void setFb_link(String fb_link) {
        this.fb_link = fb_link;
    }

    public String getTwitter_link() {
        return twitter_link;
    }

    public void setTwitter_link(String twitter_link) {
        this.twitter_link = twitter_link;
    }

    public String getGoogle_link() {
        return google_link;
    }

    public void setGoogle_link(String google_link) {
        this.google_link = google_link;
    }

    /**
     * EventList passes the event id here, so the poster file is named after the event.
     */
    public void setImage(String image) {
        this.image = image;
    }

    /**
     * The poster in the backend's posters folder, named by the image field.
     */
    public String getUrl() {
        // An image of "5" gives URL_GET_EVENTS_PICTURE followed by 5.jpg; with no image set the
        // file name reads null.jpg.
        return Constants.URL_GET_EVENTS_PICTURE + image + ".jpg";
    }
}
