/*
 * Single-method callback that receives a non-null AttachmentOption through onClick.
 */
package com.dorsanex.utils.view;

import androidx.annotation.NonNull;

public interface AttachmentOptionsListener {
    void onClick(@NonNull AttachmentOption attachmentOption);
}
