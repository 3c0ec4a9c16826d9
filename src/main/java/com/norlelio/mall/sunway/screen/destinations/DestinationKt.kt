package com.norlelio.mall.sunway.screen.destinations
