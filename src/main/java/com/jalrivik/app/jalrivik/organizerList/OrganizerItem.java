/*
 * Carries one organizer row as strings, filled through the setters and read back through the
 * getters, with the address split into street name, number, postal code and country. Opening hours
 * stay as the two text fields open_from and open_until, unparsed. The image field has no getter
 * and only feeds getUrl, which builds the logo address.
 */
package com.jalrivik.app.jalrivik.organizerList;

import com.jalrivik.app.jalrivik.common.Constants;

/**
 * One organizer as read from getOrganizer.php.
 */
public class OrganizerItem {

    /**
     * All fields start null and keep the row's text as given; nothing here checks or converts
     * them.
     */
    private String id, name, streetname, streetnumber, postal_code, country, district, location, age_restriction, open_from, open_until, description_de, description_it, description_en, image;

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

    public String getStreetname() {
        return streetname;
    }

    public void setStreetname(String streetname) {
        this.streetname = streetname;
    }

    public String getStreetnumber() {
        return streetnumber;
    }

    public void setStreetnumber(String streetnumber) {
        this.streetnumber = streetnumber;
    }

    /**
     * Kept as a string, so any leading zeros in the row survive.
     */
    public String getPostal_code() {
        return postal_code;
    }

    public void setPostal_code(String postal_code) {
        this.postal_code = postal_code;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getAge_restriction() {
        return age_restriction;
    }

    public void setAge_restriction(String age_restriction) {
        this.age_restriction = age_restriction;
    }

    public String getOpen_from() {
        return open_from;
    }

    public void setOpen_from(String open_from) {
        this.open_from = open_from;
    }

    public String getOpen_until() {
        return open_until;
    }

    public void setOpen_until(String open_until) {
        this.open_until = open_until;
    }

    public String getDescription_de() {
        return description_de;
    }

    public void setDescription_de(String description_de) {
        this.description_de = description_de;
    }

    public String getDescription_it() {
        return description_it;
    }

    public void setDescription_it(String description_it) {
        this.description_it = description_it;
    }

    public String getDescription_en() {
        return description_en;
    }

    public void setDescription_en(String description_en) {
        this.description_en = description_en;
    }

    /**
     * The name stored here becomes the logo's file name, without the .jpg suffix.
     */
    public void setImage(String image) {
        this.image = image;
    }

    /**
     * The logo in the backend's organizer-logo folder, named by the image field.
     */
    public String getUrl() {
        // An image of "9" gives URL_GET_ORGANIZER_PICTURE followed by 9.jpg; with no image set the
        // file name reads null.jpg.
        return Constants.URL_GET_ORGANIZER_PICTURE + image + ".jpg";
    }
}
