/*
 * Declares one method that accepts an existing NoticeboardFragment instance for member injection.
 */
package com.dorsanex.ui.fragments.dashboard;

public interface NoticeboardFragment_GeneratedInjector {
    void injectNoticeboardFragment(NoticeboardFragment noticeboardFragment);
}
