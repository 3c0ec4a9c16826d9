package com.norlelio.mall.pyramid4.tools
