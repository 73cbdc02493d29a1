package de.dalvezo.adevital.api.models;

/**
 * Model that represents the response when creating or updating a profile
 * and when logging in: it comes with token and profile.
 */
public class ProfileResponseModel {

    private String token;
    private ProfileModel profile;

    /**
     * Null when the reply carries no token. The same goes for the profile.
     */
    public String getToken() {
        return token;
    }

    public ProfileModel getProfile() {
        return profile;
    }
}
