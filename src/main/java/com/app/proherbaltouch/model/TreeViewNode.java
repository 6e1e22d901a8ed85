/*
 * Describes one node of a user tree as strings: user id, name, status, parent user id, level and
 * leg. Every field has a getter and a setter. A caller can link nodes by matching one node's
 * parentuserid to another's userid, but nothing here checks that the parent exists.
 */
package com.app.proherbaltouch.model;

public class TreeViewNode {

   /**
    * The level and leg are kept as text, so any numeric or side comparison must parse them.
    */
   private String userid,username,status,parentuserid,userlevel,leg;

    public TreeViewNode(String userid, String username, String status, String parentuserid, String userlevel, String leg) {
        this.userid = userid;
        this.username = username;
        this.status = status;
        this.parentuserid = parentuserid;
        this.userlevel = userlevel;
        this.leg = leg;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getParentuserid() {
        return parentuserid;
    }

    public void setParentuserid(String parentuserid) {
        this.parentuserid = parentuserid;
    }

    public String getUserlevel() {
        return userlevel;
    }

    public void setUserlevel(String userlevel) {
        this.userlevel = userlevel;
    }

    public String getLeg() {
        return leg;
    }

    public void setLeg(String leg) {
        this.leg = leg;
    }
}
