/*
 * Abstract database type whose only added member returns the FullNameDao.
 */
package com.misato.allcomputerfullforms;

import app.update.FullNameDao;

import z0.l_2;

public abstract class RoomDb extends l_2 {
    public abstract FullNameDao getFormDao();
}
