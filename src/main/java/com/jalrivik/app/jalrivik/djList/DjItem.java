/*
 * Holds one DJ row as plain strings; DjList fills it field by field through the setters, and the
 * getters hand the values back unchanged. Every field starts null and then holds whatever text the
 * row carried, including "null" for a JSON null. The image field has no getter and only feeds
 * getUrl, which builds the picture address.
 */
package com.jalrivik.app.jalrivik.djList;

import com.jalrivik.app.jalrivik.common.Constants;

/**
 * One DJ as read from getDjs.php.
 */
public class DjItem {

    /**
     * link1 to link3 pair with other_location_1 to other_location_3 by number; DjDetails shows
     * each location as a label that opens its link.
     */
    private String id, name, musikart, organizer, other_location_1, link1, other_location_2, link2, other_location_3, link3, website_link, facebook_link, description_de, description_it, description_en, spotify_link, soundcloud_link, youtube_link, instagram_link, twitter_link, snapchat_link, image;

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

    public String getMusikart() {
        return musikart;
    }

    public void setMusikart(String musikart) {
        this.musikart = musikart;
    }

    /**
     * Holds the text "null" when the row had no organizer, which is the case DjDetails checks
     * before showing it.
     */
    public String getOrganizer() {
        return organizer;
    }

    public void setOrganizer(String organizer) {
        this.organizer = organizer;
    }

    public String getOther_location_1() {
        return other_location_1;
    }

    public void setOther_location_1(String other_location_1) {
        this.other_location_1 = other_location_1;
    }

    public String getLink1() {
        return link1;
    }

    public void setLink1(String link1) {
        this.link1 = link1;
    }

    public String getOther_location_2() {
        return other_location_2;
    }

    public void setOther_location_2(String other_location_2) {
        this.other_location_2 = other_location_2;
    }

    public String getLink2() {
        return link2;
    }

    public void setLink2(String link2) {
        this.link2 = link2;
    }

    public String getOther_location_3() {
        return other_location_3;
    }

    public void setOther_location_3(String other_location_3) {
        this.other_location_3 = other_location_3;
    }

    public String getLink3() {
        return link3;
    }

    public void setLink3(String link3) {
        this.link3 = link3;
    }

    public String getWebsite_link() {
        return website_link;
    }

    public void setWebsite_link(String website_link) {
        this.website_link = website_link;
    }

    public String getFacebook_link() {
        return facebook_link;
    }

    public void setFacebook_link(String facebook_link) {
        this.facebook_link = facebook_link;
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

    public String getSpotify_link() {
        return spotify_link;
    }

    public void setSpotify_link(String spotify_link) {
        this.spotify_link = spotify_link;
    }

    public String getSoundcloud_link() {
        return soundcloud_link;
    }

    public void setSoundcloud_link(String soundcloud_link) {
        this.soundcloud_link = soundcloud_link;
    }

    public String getYoutube_link() {
        return youtube_link;
    }

    public void setYoutube_link(String youtube_link) {
        this.youtube_link = youtube_link;
    }

    public String getInstagram_link() {
        return instagram_link;
    }

    public void setInstagram_link(String instagram_link) {
        this.instagram_link = instagram_link;
    }

    public String getTwitter_link() {
        return twitter_link;
    }

    public void setTwitter_link(String twitter_link) {
        this.twitter_link = twitter_link;
    }

    public String getSnapchat_link() {
        return snapchat_link;
    }

    public void setSnapchat_link(String snapchat_link) {
        this.snapchat_link = snapchat_link;
    }

    /**
     * DjList stores the DJ id here, so the picture file is named after the id.
     */
    public void setImage(String image) {
        this.image = image;
    }

    /**
     * The picture in the backend's dj folder, named by the image field.
     */
    public String getUrl() {
        // Plain concatenation: an image of "12" gives URL_GET_DJ_PICTURE followed by 12.jpg; if
        // setImage was never called the file name becomes null.jpg, because Java writes a null
        // string as null.
        return Constants.URL_GET_DJ_PICTURE + image + ".jpg";
    }
}
