/*
 * Holds product reviews: a total count and a list of entries, each with the reviewer's name, logo
 * reference, review text, reply and creation time.
 */
package com.jallalix.anew.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 商品评价 (shop server reply)
 */
public class CommentBean implements Serializable {

    /**
     * Set independently of Data; nothing here keeps it equal to Data.size(), so a count of 25
     * alongside 10 entries is a valid state.
     */
    public int TotalCount;
    public List<DataBean> Data;

    public int getTotalCount() {
        return TotalCount;
    }

    public void setTotalCount(int TotalCount) {
        this.TotalCount = TotalCount;
    }

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public static class DataBean implements Serializable {

        public String CommentUserName;
        public String UserLogo;
        public String Comment;
        /**
         * Null when no reply has been set, so display code should expect a missing reply.
         */
        public String Reply;
        /**
         * Kept as text, not a Date, so sorting or comparing times needs parsing first.
         */
        public String CreateTime;

        public String getCommentUserName() {
            return CommentUserName;
        }

        public void setCommentUserName(String CommentUserName) {
            this.CommentUserName = CommentUserName;
        }

        public String getUserLogo() {
            return UserLogo;
        }

        public void setUserLogo(String UserLogo) {
            this.UserLogo = UserLogo;
        }

        public String getComment() {
            return Comment;
        }

        public void setComment(String Comment) {
            this.Comment = Comment;
        }

        public String getReply() {
            return Reply;
        }

        public void setReply(String Reply) {
            this.Reply = Reply;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }
    }
}
