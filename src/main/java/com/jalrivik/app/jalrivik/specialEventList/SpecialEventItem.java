/*
 * Holds one special event's fields as plain strings, filled by SpecialEventList's row loop and
 * read by its CardAdapter. getUrl combines the picture base address with the image field to give
 * the address of the event's picture.
 */
package com.jalrivik.app.jalrivik.specialEventList;

import com.jalrivik.app.jalrivik.common.Constants;

/**
 * One special event as read from getSpecialEvents.php; date and dateBegin are kept as dd.MM.yyyy.
 */
public class SpecialEventItem {

    /**
     * Every field is a String, including multiDay, price and age, so nothing is parsed or checked
     * here; fields never set stay null.
     */
    private String id, name, date, dateBegin, multiDay, begin, end, description_de, price, age, country, streetName, streetNumber, postalCode, location, district, fb_link, twitter_link, google_link, image;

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

    public void setDate(String date) {
        this.date = date;
    }

    public String getDateBegin() {
        return dateBegin;
    }

    public void setDateBegin(String dateBegin) {
        this.dateBegin = dateBegin;
    }

    public String getMultiDay() {
        return multiDay;
    }

    /**
     * The flag stays text, such as "0", and is not turned into a boolean here.
     */
    public void setMultiDay(String multiDay) {
        this.multiDay = multiDay;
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

    /**
     * Only the German description is kept for special events; SpecialEventList fills it from
     * KEY_SPECIAL_EVENT_DESCRIPTION.
     */
    public String getDescription_de() {
        return description_de;
    }

    public void setDescription_de(String description_de) {
        this.description_de = description_de;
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

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getStreetName() {
        return streetName;
    }

    public void setStreetName(String streetName) {
        this.streetName = streetName;
    }

    public String getStreetNumber() {
        return streetNumber;
    }

    public void setStreetNumber(String streetNumber) {
        this.streetNumber = streetNumber;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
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

    public String getImage() {
        return image;
    }

    /**
     * SpecialEventList stores the event's id here, so the picture file is named after the id.
     */
    public void setImage(String image) {
        this.image = image;
    }

    /**
     * The picture in the backend's special folder, named by the image field.
     */
    public String getUrl() {
        // Plain concatenation: image "21" gives URL_GET_SPECIAL_EVENTS_PICTURE followed by
        // "21.jpg", and an image never set gives "null.jpg". No separator is added, so the base
        // must end exactly where the file name begins.
        return Constants.URL_GET_SPECIAL_EVENTS_PICTURE + image + ".jpg";
    }
}
