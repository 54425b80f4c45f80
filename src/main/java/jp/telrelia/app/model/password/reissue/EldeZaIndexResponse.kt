package jp.telrelia.app.model.password.reissue
