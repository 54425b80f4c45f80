package jp.telrelia.app.model.login
