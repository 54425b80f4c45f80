package jp.telrelia.app.model.review
