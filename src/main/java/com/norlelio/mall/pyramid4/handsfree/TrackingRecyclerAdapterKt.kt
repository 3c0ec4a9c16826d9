package com.norlelio.mall.pyramid4.handsfree
