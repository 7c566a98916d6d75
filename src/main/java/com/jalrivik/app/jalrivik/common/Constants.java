/*
 * Gathers in one place the literal JSON field names used to read event, special event, news,
 * nightliner, organizer, taxi, DJ and tour records, the "result" name of the array that wraps a
 * response, and the backend endpoint and image base addresses. Every member is a static final
 * String, so the class holds no changing state and needs no setup. The endpoint URLs are built by
 * joining the private root address with a script name, while the picture addresses are written out
 * in full. Each key must match the server's spelling and case exactly, or the field is not found.
 */
package com.jalrivik.app.jalrivik.common;

/**
 * Class to store Constants
 */

public class Constants {

    // Event JSON tags
    public static final String KEY_EVENT_ID = "id";
    /**
     * Events and special events share the "admission_price" key, and keys such as "location",
     * "date" and "district" also recur across record types, so one backend rename may require
     * editing several constants.
     */
    public static final String KEY_EVENT_PRICE = "admission_price";
    public static final String KEY_EVENT_LOCATION = "location";
    public static final String KEY_EVENT_NAME = "ename";
    public static final String KEY_EVENT_DATE = "date";
    /**
     * Events have only a German description key, whereas organizers and DJs below have German,
     * Italian and English variants.
     */
    public static final String KEY_EVENT_DESCRIPTION = "edescription_de";
    public static final String KEY_EVENT_AGE = "eage";
    public static final String KEY_EVENT_ORGANIZER = "oname";
    public static final String KEY_EVENT_BEGIN = "ebegin";
    public static final String KEY_EVENT_END = "eend";
    public static final String KEY_EVENT_DISTRICT = "district";
    public static final String KEY_EVENT_FB_LINK = "fb_link";
    public static final String KEY_EVENT_TWITTER_LINK = "twitter_link";
    public static final String KEY_EVENT_GOOGLE_LINK = "google_link";

    // Special Event JSON tags
    public static final String KEY_SPECIAL_EVENT_ID = "id";
    /**
     * Special events use "name", "begin" and "end" where regular events use "ename", "ebegin" and
     * "eend", so the two record types cannot share key constants for these fields.
     */
    public static final String KEY_SPECIAL_EVENT_NAME = "name";
    public static final String KEY_SPECIAL_EVENT_DESCRIPTION = "description_de";
    public static final String KEY_SPECIAL_EVENT_DATE = "date";
    public static final String KEY_SPECIAL_EVENT_BEGIN = "begin";
    public static final String KEY_SPECIAL_EVENT_END = "end";
    public static final String KEY_SPECIAL_EVENT_AGE = "age_restriction";
    public static final String KEY_SPECIAL_EVENT_LOCATION = "location";
    public static final String KEY_SPECIAL_EVENT_DISTRICT = "district";
    public static final String KEY_SPECIAL_EVENT_POSTALCODE = "postal_code";
    public static final String KEY_SPECIAL_EVENT_STREETNAME = "streetname";
    public static final String KEY_SPECIAL_EVENT_STREETNUMBER = "streetnumber";
    public static final String KEY_SPECIAL_EVENT_COUNTRY = "country";
    public static final String KEY_SPECIAL_EVENT_NIGHTLINER = "nightliner";
    public static final String KEY_SPECIAL_EVENT_FB_LINK = "fb_link";
    public static final String KEY_SPECIAL_EVENT_TWITTER_LINK = "twitter_link";
    public static final String KEY_SPECIAL_EVENT_GOOGLE_LINK = "google_link";
    public static final String KEY_SPECIAL_EVENT_PRICE = "admission_price";
    /**
     * This "date_begin" key is a separate field from the "date" key of KEY_SPECIAL_EVENT_DATE and
     * must not be merged with it.
     */
    public static final String KEY_SPECIAL_EVENT_DATE_BEGIN = "date_begin";
    public static final String KEY_SPECIAL_EVENT_MULTI_DAY = "multi_day";

    // News JSON tags
    public static final String KEY_NEWS_ID = "id";
    /**
     * The value is spelled "titel", unlike the constant's name, and it must stay as the server
     * sends it; changing the string to match the name would stop the title from being found.
     */
    public static final String KEY_NEWS_TITLE = "titel";
    public static final String KEY_NEWS_DESCRIPTION_DE = "description_de";

    // Nightliner JSON tags
    public static final String KEY_NIGHTLINER_DEPARTURE_TIME = "departure_time";
    public static final String KEY_NIGHTLINER_DESTINATION_TIME = "destination_time";
    /**
     * The stops value is read under "stop_german" rather than under a key that follows the
     * constant's name.
     */
    public static final String KEY_NIGHTLINER_STOPS = "stop_german";

    // Organizer JSON tags
    public static final String KEY_ORGANIZER_ID = "id";
    public static final String KEY_ORGANIZER_NAME = "name";
    public static final String KEY_ORGANIZER_DESCRIPTION_DE = "description_de";
    public static final String KEY_ORGANIZER_DESCRIPTION_IT = "description_it";
    public static final String KEY_ORGANIZER_DESCRIPTION_EN = "description_en";
    public static final String KEY_ORGANIZER_STREETNAME = "streetname";
    public static final String KEY_ORGANIZER_STREETNUMBER = "streetnumber";
    public static final String KEY_ORGANIZER_DISTRICT = "district";
    public static final String KEY_ORGANIZER_COUNTRY = "country";
    public static final String KEY_ORGANIZER_POSTAL_CODE = "postal_code";
    public static final String KEY_ORGANIZER_OPEN_FROM = "open_from";
    public static final String KEY_ORGANIZER_OPEN_UNTIL = "open_until";
    public static final String KEY_ORGANIZER_AGE_RESTRICTION = "age_restriction";
    public static final String KEY_ORGANIZER_LOCATION = "location";

    // Taxi JSON tags
    public static final String TAXI_ID = "id";
    /**
     * TAXI_VORNAME reads the "name" field and TAXI_NACHNAME the "surname" field, while TAXI_NAME
     * reads the separate "taxi_name" field, so the two name constants point at different fields
     * and are not interchangeable.
     */
    public static final String TAXI_VORNAME = "name";
    public static final String TAXI_NACHNAME = "surname";
    public static final String TAXI_NUMBER = "number";
    public static final String TAXI_DISTRICT = "district";
    public static final String TAXI_INFROMATION = "information";
    public static final String TAXI_NAME = "taxi_name";

    // DJ and Tour JSON tags
    public static final String TOUR_ID = "tour_id";
    /**
     * TOUR_DJ_ID and DJ_ID hold the same "dj_id" string, so tour and DJ records are read with one
     * field name for the DJ id; editing one constant leaves the other unchanged.
     */
    public static final String TOUR_DJ_ID = "dj_id";
    public static final String TOUR_NAME = "event_name";
    /**
     * The tour location is keyed by "ort", while the other record types use "location".
     */
    public static final String TOUR_LOCATION = "ort";
    public static final String TOUR_DATE = "date";
    public static final String DJ_ID = "dj_id";
    public static final String DJ_NAME = "dj";
    public static final String DJ_MUSIKART = "musikart";
    public static final String DJ_ORGANIZER = "organizer";
    /**
     * Each of the three other-location keys pairs with the link key of the same number, so
     * other_location_1 goes with link1, and so on up to 3.
     */
    public static final String DJ_OTHER_LOCATION_1 = "other_location_1";
    public static final String DJ_OTHER_LOCATION_LINK1 = "link1";
    public static final String DJ_OTHER_LOCATION_2 = "other_location_2";
    public static final String DJ_OTHER_LOCATION_LINK2 = "link2";
    public static final String DJ_OTHER_LOCATION_3 = "other_location_3";
    public static final String DJ_OTHER_LOCATION_LINK3 = "link3";
    public static final String DJ_WEBSITE_LINK = "website_link";
    public static final String DJ_FACEBOOK_LINK = "facebook_link";
    public static final String DJ_DESCRIPTION_DE = "description_de";
    public static final String DJ_DESCRIPTION_IT = "description_it";
    public static final String DJ_DESCRIPTION_EN = "description_en";
    public static final String DJ_SPOTIFY_LINK = "spotify_link";
    public static final String DJ_SOUNDCLOUD_LINK = "soundcloud_link";
    public static final String DJ_YOUTUBE_LINK = "youtube_link";
    public static final String DJ_INSTAGRAM_LINK= "instagram_link";
    public static final String DJ_TWITTER_LINK = "twitter_link";
    public static final String DJ_SNAPCHAT_LINK = "snapchat_link";

    /**
     * It is private and ends in a slash, so it is visible only inside this class, and each
     * endpoint script name is appended directly after it as a path segment.
     */
    private static final String ROOT_URL = "https://backend.example/app/v1/";

    // Keys for JSON array tag (required to fetch the information from server)
    public static final String JSON_ARRAY = "result";

    // URLs for fetching the JSON object
    public static final String URL_GET_EVENTS = ROOT_URL+"getEvents.php";
    /**
     * Because ROOT_URL and the script name are both constants, each URL_GET_* value is a
     * compile-time constant that Java inlines into the classes using it, so after ROOT_URL changes
     * those classes must be recompiled to pick up the new address.
     */
    public static final String URL_GET_DJ = ROOT_URL+"getDjs.php";
    public static final String URL_GET_NEWS = ROOT_URL+"getNews.php";
    public static final String URL_GET_TOUR = ROOT_URL+"getTour.php";
    public static final String URL_GET_NIGHTLINER = ROOT_URL+"getNightliner.php";
    public static final String URL_GET_NIGHTLINER_STOPS = ROOT_URL+"getNightlinerStops.php";
    public static final String URL_GET_ORGANIZER = ROOT_URL+"getOrganizer.php";
    public static final String URL_GET_SPECIAL_EVENTS = ROOT_URL+"getSpecialEvents.php";
    public static final String URL_GET_TAXI = ROOT_URL+"getTaxis.php";

    // URL for downloading the images
    public static final String URL_GET_EVENTS_PICTURE = "https://backend.example/img/posters/";
    /**
     * The picture base URLs are written out in full rather than built from ROOT_URL, so moving the
     * backend host means editing these constants as well as ROOT_URL.
     */
    public static final String URL_GET_NEWS_PICTURE = "https://backend.example/img/news/";
    public static final String URL_GET_DJ_PICTURE = "https://backend.example/img/dj/";
    public static final String URL_GET_ORGANIZER_PICTURE = "https://backend.example/img/organizer-logo/";
    /**
     * Like the other picture bases, this ends in a slash, so whatever is appended to it becomes a
     * path under "img/special/".
     */
    public static final String URL_GET_SPECIAL_EVENTS_PICTURE = "https://backend.example/img/special/";
}
