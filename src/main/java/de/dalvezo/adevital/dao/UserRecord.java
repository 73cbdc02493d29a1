/*
 * Persists the user profile and resolves the linked AuthInfo on demand through the DAO session set
 * by __setDaoSession. getAuthInfo caches the loaded AuthInfo together with the key it was loaded
 * for, and reloads only when authId has changed since; setAuthInfo updates the object, authId and
 * that key together so they stay in step. delete, update and refresh pass this entity to its
 * UserRecordDao and require an attached session. getAge derives whole years from the stored
 * birthday.
 */
package de.dalvezo.adevital.dao;

import de.dalvezo.adevital.corelib.BodyConstitution;
import de.dalvezo.adevital.corelib.IUserRecord;
import de.dalvezo.adevital.corelib.UserGender;
import de.greenrobot.dao.DaoException;

import org.joda.time.DateTime;
import org.joda.time.Period;

public class UserRecord extends IUserRecord {

    private Long id;

    private Long authId;

    private String name;

    /**
     * Epoch milliseconds, as getAge passes it directly to a Joda Period.
     */
    private long birthday;

    private UserGender gender;

    private BodyConstitution constitution;

    private float height;

    private float weight;

    private boolean isSyncedToBackend;

    private boolean isSubscribedToNewsletter;

    private transient DaoSession daoSession;

    private transient UserRecordDao myDao;

    private AuthInfo authInfo;

    /**
     * Holds the authId value that authInfo was last loaded or set for, so getAuthInfo can tell
     * when the cache is stale.
     */
    private Long authInfo__resolvedKey;

    public UserRecord() {
    }

    public UserRecord(Long id) {
        this.id = id;
    }

    public UserRecord(Long id, Long authId, String name, long birthday, UserGender gender, BodyConstitution constitution, float height, float weight, boolean isSyncedToBackend, boolean isSubscribedToNewsletter) {
        this.id = id;
        this.authId = authId;
        this.name = name;
        this.birthday = birthday;
        this.gender = gender;
        this.constitution = constitution;
        this.height = height;
        this.weight = weight;
        this.isSyncedToBackend = isSyncedToBackend;
        this.isSubscribedToNewsletter = isSubscribedToNewsletter;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getUserRecordDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getAuthId() {
        return authId;
    }

    public void setAuthId(Long authId) {
        this.authId = authId;
    }

    @Override
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getBirthday() {
        return birthday;
    }

    public void setBirthday(long birthday) {
        this.birthday = birthday;
    }

    @Override
    public UserGender getGender() {
        return gender;
    }

    public void setGender(UserGender gender) {
        this.gender = gender;
    }

    @Override
    public BodyConstitution getConstitution() {
        return constitution;
    }

    public void setConstitution(BodyConstitution constitution) {
        this.constitution = constitution;
    }

    @Override
    public float getHeight() {
        return height;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    @Override
    public float getWeight() {
        return weight;
    }

    public void setWeight(float weight) {
        this.weight = weight;
    }

    public boolean getIsSyncedToBackend() {
        return isSyncedToBackend;
    }

    public void setIsSyncedToBackend(boolean isSyncedToBackend) {
        this.isSyncedToBackend = isSyncedToBackend;
    }

    public boolean getIsSubscribedToNewsletter() {
        return isSubscribedToNewsletter;
    }

    public void setIsSubscribedToNewsletter(boolean isSubscribedToNewsletter) {
        this.isSubscribedToNewsletter = isSubscribedToNewsletter;
    }

    /** To-one relationship, resolved on first access. */
    public AuthInfo getAuthInfo() {
        Long __key = this.authId;
        // Example: after loading for authId 7, setAuthId(8) makes the keys differ and the next
        // call loads again; with authId null the resolved key stays null, so each call enters this
        // branch.
        if (authInfo__resolvedKey == null || !authInfo__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            AuthInfoDao targetDao = daoSession.getAuthInfoDao();
            AuthInfo authInfoNew = targetDao.load(__key);
            // The lock keeps the object and its resolved key from being seen half-updated; the
            // load itself runs outside it.
            synchronized (this) {
                authInfo = authInfoNew;
            	authInfo__resolvedKey = __key;
            }
        }
        return authInfo;
    }

    public void setAuthInfo(AuthInfo authInfo) {
        synchronized (this) {
            this.authInfo = authInfo;
            // An AuthInfo without an id, or null, leaves authId null, so it is stored as having no
            // link.
            authId = authInfo == null ? null : authInfo.getId();
            // Marking this key as resolved stops getAuthInfo from loading over the object just
            // set.
            authInfo__resolvedKey = authId;
        }
    }

    /** Convenient call for {@link AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /** Convenient call for {@link AbstractDao#update(Object)}. Entity must attached to an entity context. */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    /** Convenient call for {@link AbstractDao#refresh(Object)}. Entity must attached to an entity context. */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    @Override
    public byte getAge() {
        // The Period runs from the birthday to now, and only its years field is used, e.g. 30
        // years and 11 months gives 30; the byte cast holds ages only up to 127.
        Period agePeriod = new Period(getBirthday(), DateTime.now().getMillis());
        return (byte) agePeriod.getYears();
    }
}
