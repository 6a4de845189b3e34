/*
 * Mutable holder for one stored server reply: its code, message, data text and update time, plus a
 * row id.
 */
package app.update;

/**
 * The stored full-forms record. The four-argument constructor gives id 1, the only row that
 * FullNameDaoImpl reads.
 */
public final class FullNameEntity {
    public int id;
    public String code;
    public String msg;
    public String data;
    public String updateTime;

    public FullNameEntity(String code, String msg, String data, String updateTime) {
        this.id = 1;
        this.code = code;
        this.msg = msg;
        this.data = data;
        this.updateTime = updateTime;
    }
}
