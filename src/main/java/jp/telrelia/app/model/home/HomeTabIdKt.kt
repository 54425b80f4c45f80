package jp.telrelia.app.model.home
