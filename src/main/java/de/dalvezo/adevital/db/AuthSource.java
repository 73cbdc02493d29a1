/*
 * Creates AuthInfo records and saves them through greenDAO.
 */
package de.dalvezo.adevital.db;

import de.dalvezo.adevital.dao.AuthInfo;
import de.dalvezo.adevital.dao.AuthInfoDao;

import javax.inject.Inject;

public class AuthSource {

    private final AuthInfoDao authInfoDao;

    @Inject
    public AuthSource(AuthInfoDao authInfoDao) {
        this.authInfoDao = authInfoDao;
    }

    public AuthInfo createNewAuthInfo() {
        AuthInfo authInfo = new AuthInfo();
        // Every record made here gets id 0, so storing it with insertOrReplace replaces the
        // earlier row with that id instead of adding one.
        authInfo.setId(0L);
        return authInfo;
    }

    public void store(AuthInfo authInfo) {
        authInfoDao.insertOrReplace(authInfo);
    }
}
