/*
 * Holds one profile row's data as plain fields with getters and setters and no checks; each field
 * is null until it is set.
 */
package de.dalvezo.adevital.widgets.user_info.models;

import de.dalvezo.adevital.corelib.UserGender;
import de.dalvezo.adevital.dao.habit.ImpactType;

/**
 * One profile row: its label (menuName), the value shown beside it (sideMenuName), and for the
 * gender and goal rows the current choice.
 */
public class UserInfoModel {
    /**
     * Which row this is, and so which editor shows it.
     */
    private UserSettingsType type;
    private String menuName;
    private String sideMenuName;
    /**
     * Read by the gender row, which selects the spinner entry at this value's ordinal and leaves
     * the selection as it is when the value is null.
     */
    private UserGender gender;
    /**
     * The goal row's current choice.
     */
    private ImpactType impactType;

    public UserSettingsType getType() {
        return type;
    }

    public void setType(UserSettingsType type) {
        this.type = type;
    }

    public String getMenuName() {
        return menuName;
    }

    public void setMenuName(String menuName) {
        this.menuName = menuName;
    }

    public String getSideMenuName() {
        return sideMenuName;
    }

    public void setSideMenuName(String sideMenuName) {
        this.sideMenuName = sideMenuName;
    }

    public UserGender getGender() {
        return gender;
    }

    public void setGender(UserGender gender) {
        this.gender = gender;
    }

    public ImpactType getImpactType() {
        return impactType;
    }

    public void setImpactType(ImpactType impactType) {
        this.impactType = impactType;
    }
}
