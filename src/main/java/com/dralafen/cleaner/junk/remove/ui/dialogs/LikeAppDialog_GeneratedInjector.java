/*
 * Component entry point that injects dependencies into an existing LikeAppDialog.
 */
package com.dralafen.cleaner.junk.remove.ui.dialogs;

public interface LikeAppDialog_GeneratedInjector {
  void injectLikeAppDialog(LikeAppDialog likeAppDialog);
}
