package com.obsadex.play.repository.bean

/**
 * A list of news entries (banner, news list or music news, by the request's "type").
 */
class NewsBean : ArrayList<NewsBeanItem>()
