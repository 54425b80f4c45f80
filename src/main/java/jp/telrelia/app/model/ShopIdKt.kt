package jp.telrelia.app.model
