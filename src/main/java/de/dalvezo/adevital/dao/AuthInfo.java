/*
 * Plain entity holding an account's id, token, email and password, each of which may be null;
 * AuthInfoDao writes and reads it column by column.
 */
package de.dalvezo.adevital.dao;

/**
 * Credentials of the signed-in account. AuthSource keeps a single row with id 0, which
 * UserRecord.authId points at.
 */
public class AuthInfo {

    /**
     * Boxed so it can be null, in which case the DAO leaves the _id parameter unbound.
     */
    private Long id;
    private String token;
    private String email;
    private String password;

    public AuthInfo() {
    }

    public AuthInfo(Long id) {
        this.id = id;
    }

    /**
     * Takes the values in column order, which is how AuthInfoDao.readEntity builds an object from
     * a cursor row.
     */
    public AuthInfo(Long id, String token, String email, String password) {
        this.id = id;
        this.token = token;
        this.email = email;
        this.password = password;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

}
