/*
 * Single-method callback that receives the list of FileUploadInfo for uploaded files.
 */
package app.callback;

import com.jallalix.me.model.entity.FileUploadInfo;

import java.util.List;

/** 上传文件回调 */
public interface FileUploadListener {
  void onFileUploadSuccess(List<FileUploadInfo> uploadInfos);
}
