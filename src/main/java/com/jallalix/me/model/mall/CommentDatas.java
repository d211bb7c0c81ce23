/*
 * Holds one comment record with eleven public fields and a get/set pair for each, with no checks
 * or conversions. CreateTime and ReplyTime are Strings, so times are kept exactly as supplied and
 * are never parsed here. The class is Serializable, and every field is a String or an int, so a
 * whole instance serializes without further types.
 */
package com.jallalix.me.model.mall;

import java.io.Serializable;

public class CommentDatas implements Serializable {

    public String OrderNo;
    public int ProductId;
    public String Comment;
    public String CreateTime;
    public int Id;
    public int CommentUserId;
    public String CommentUserName;
    public String UserLogo;
    public String CommentImg;
    /**
     * Reply and ReplyTime both start as null and are set independently, so one can be filled while
     * the other is still null.
     */
    public String Reply;
    public String ReplyTime;

    public String getOrderNo() {
        return OrderNo;
    }

    public void setOrderNo(String OrderNo) {
        this.OrderNo = OrderNo;
    }

    public int getProductId() {
        return ProductId;
    }

    public void setProductId(int ProductId) {
        this.ProductId = ProductId;
    }

    public String getComment() {
        return Comment;
    }

    public void setComment(String Comment) {
        this.Comment = Comment;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }

    public int getId() {
        return Id;
    }

    public void setId(int Id) {
        this.Id = Id;
    }

    public int getCommentUserId() {
        return CommentUserId;
    }

    public void setCommentUserId(int CommentUserId) {
        this.CommentUserId = CommentUserId;
    }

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

    public String getCommentImg() {
        return CommentImg;
    }

    public void setCommentImg(String CommentImg) {
        this.CommentImg = CommentImg;
    }

    public String getReply() {
        return Reply;
    }

    public void setReply(String Reply) {
        this.Reply = Reply;
    }

    public String getReplyTime() {
        return ReplyTime;
    }

    public void setReplyTime(String ReplyTime) {
        this.ReplyTime = ReplyTime;
    }
}
