package com.dorsanex.chat.modal
