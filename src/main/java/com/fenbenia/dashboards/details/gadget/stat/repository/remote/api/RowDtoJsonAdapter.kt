package com.fenbenia.dashboards.details.gadget.stat.repository.remote.api
