package com.cytario.auth.presentation.register.screen.update_user_info

// Letters of the Arabic script block and spaces, without its punctuation marks and digits
val arabicLettersRegex = """^[ \u0600-\u06FF&&[^\u060C\u061F\u061B\u066B\d]&&[ \p{L}\p{M}]]+$""".toRegex()
